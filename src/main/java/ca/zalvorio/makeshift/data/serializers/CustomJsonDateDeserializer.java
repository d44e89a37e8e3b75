/*
 * Cuts the text to its first ten characters, the yyyy-MM-dd part of an ISO date-time, and hands it
 * to the shared parse, which reads text of that length as a date at midnight UTC.
 */
package ca.zalvorio.makeshift.data.serializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Date;

/**
 * Reads a calendar date ("2024-05-01") as midnight UTC, the form in which shift and notification
 * dates are stored and compared. A date-time keeps only its date part.
 */
public class CustomJsonDateDeserializer extends JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        String text = parser.getValueAsString();
        // Shorter text and null pass unchanged, and parse then gives null for null or blank.
        if (text != null && text.length() > 10) {
            text = text.substring(0, 10);
        }
        return CustomJsonDateTimeDeserializer.parse(text);
    }
}
