/*
 * Zero stands for no time here. getValueAsLong(0L) falls back to 0 for text that isn't a number,
 * and that 0 becomes null just like a real 0.
 */
package ca.zalvorio.makeshift.data.serializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Date;

/**
 * Reads Unix seconds as a Date; 0, blank or null (a break still running) give null.
 */
public class CustomJsonUnixLongToDateNullableDeserializer extends JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        long seconds = parser.getValueAsLong(0L);
        return seconds == 0L ? null : new Date(seconds * 1000L);
    }

    /**
     * Jackson asks this for a JSON null instead of calling deserialize, so a null value also gives
     * null.
     */
    @Override
    public Date getNullValue(DeserializationContext context) {
        return null;
    }
}
