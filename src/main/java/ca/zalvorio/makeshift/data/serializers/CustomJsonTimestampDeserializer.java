/*
 * Takes the same inputs as the date-time reader, but gives the epoch milliseconds as a Long
 * instead of a Date.
 */
package ca.zalvorio.makeshift.data.serializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Date;

/**
 * Reads a point in time as epoch milliseconds: Unix seconds as a number, or an ISO-8601
 * date-time as text. Blank gives null.
 */
public class CustomJsonTimestampDeserializer extends JsonDeserializer<Long> {

    @Override
    public Long deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        if (parser.getCurrentToken() == JsonToken.VALUE_NUMBER_INT) {
            // Seconds times 1000: 90 gives 90000.
            return parser.getLongValue() * 1000L;
        }
        Date date = CustomJsonDateTimeDeserializer.parse(parser.getValueAsString());
        // Blank text gives null from parse, and that null is passed through instead of being
        // unboxed.
        return date == null ? null : date.getTime();
    }
}
