/*
 * Reads only the calendar day of its text and ignores any time or offset after the first ten
 * characters. The shared parse, by contrast, honours a longer value's offset.
 */
package ca.zalvorio.makeshift.data.serializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Date;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeParseException;

/**
 * Reads a calendar date ("2024-05-01") as midnight UTC, as stored dates are kept, so that it shows
 * (formatted in UTC) as the same day wherever it is displayed. Blank gives null.
 */
public class CustomJsonDisplayDateDeserializer extends JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        String text = parser.getValueAsString();
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        // Trimming before the cut keeps leading spaces from shifting the ten-character window.
        text = text.trim();
        try {
            // A date-time such as yyyy-MM-ddTHH:mm:ss-04:00 keeps only its date, so its offset
            // never moves it to the neighbouring day.
            LocalDate date = LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
            return DateTimeUtils.toDate(date.atStartOfDay(ZoneOffset.UTC).toInstant());
        } catch (DateTimeParseException e) {
            throw new IOException("unreadable date: " + text, e);
        }
    }
}
