/*
 * Multiplies whole seconds by 1000 for the Date constructor. getValueAsLong gives 0 for input it
 * cannot read as a number, and 0 becomes the epoch.
 */
package ca.zalvorio.makeshift.data.serializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Date;

/**
 * Reads Unix seconds (1714550400) as a Date.
 */
public class CustomJsonUnixLongToDateDeserializer extends JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        return new Date(parser.getValueAsLong() * 1000L);
    }
}
