/*
 * Turns JSON time values into java.util.Date through the ThreeTen backport. deserialize handles a
 * numeric token itself and sends all text to parse, which the date, offset-date and timestamp
 * readers of this package also call.
 */
package ca.zalvorio.makeshift.data.serializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Date;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDate;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeParseException;

/**
 * Reads an ISO-8601 date-time with offset ("2024-05-01T09:00:00-04:00", "...Z") as the instant it
 * names. A bare number is taken as Unix seconds, a bare date as midnight UTC; blank gives null.
 */
public class CustomJsonDateTimeDeserializer extends JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        // Only a JSON integer token is read as seconds. The same digits in quotes go to parse and
        // must look like a date. 90 gives 90000 ms.
        if (parser.getCurrentToken() == JsonToken.VALUE_NUMBER_INT) {
            return new Date(parser.getLongValue() * 1000L);
        }
        return parse(parser.getValueAsString());
    }

    /** Shared by the other date readers of this package. */
    static Date parse(String text) throws IOException {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        text = text.trim();
        try {
            // After trimming, ten characters or fewer is read as an ISO local date. Anything
            // longer must carry an offset or Z, or OffsetDateTime.parse throws.
            if (text.length() <= 10) {
                return DateTimeUtils.toDate(LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant());
            }
            return DateTimeUtils.toDate(OffsetDateTime.parse(text).toInstant());
        } catch (DateTimeParseException e) {
            // Parse failures surface as IOException, the same checked exception as other read
            // errors, with the text and the cause attached.
            throw new IOException("unreadable date: " + text, e);
        }
    }
}
