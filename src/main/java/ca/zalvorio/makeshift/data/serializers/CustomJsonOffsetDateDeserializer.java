/*
 * Hands the value's text to the shared parse. A longer value must therefore include an offset or
 * Z, ten characters or fewer read as a date at midnight UTC, and blank gives null.
 */
package ca.zalvorio.makeshift.data.serializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Date;

/**
 * Reads a date-time that carries its own offset ("2024-05-01T00:00:00-04:00") as the instant it
 * names; a bare date is midnight UTC. Used for time off and recurrence ranges.
 */
public class CustomJsonOffsetDateDeserializer extends JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        return CustomJsonDateTimeDeserializer.parse(parser.getValueAsString());
    }
}
