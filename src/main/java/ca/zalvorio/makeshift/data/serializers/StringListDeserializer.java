/*
 * Joins a JSON array's item texts with commas into one String. A value that is not an array comes
 * back as its own text.
 */
package ca.zalvorio.makeshift.data.serializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

/**
 * Stores a JSON array of strings (["push", "email"]) as "push,email", the form PushSettings
 * splits on commas. An empty array gives "".
 */
public class StringListDeserializer extends JsonDeserializer<String> {

    @Override
    public String deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        JsonNode node = parser.readValueAsTree();
        if (!node.isArray()) {
            // A null node gives null, not its node text.
            return node.isNull() ? null : node.asText();
        }
        StringBuilder builder = new StringBuilder();
        for (JsonNode item : node) {
            // No comma goes before the first item, so ["push"] gives "push" and [] leaves the
            // builder empty.
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(item.asText());
        }
        return builder.toString();
    }
}
