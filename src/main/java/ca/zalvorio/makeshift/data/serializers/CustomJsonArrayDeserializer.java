/*
 * Takes the whole value as a node tree, so one String field accepts either a single value or an
 * array.
 */
package ca.zalvorio.makeshift.data.serializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

/**
 * Stores a JSON array of numbers ([1, 3, 5]) as the comma-separated text "1,3,5", which
 * AppUtils.parseLongList reads back. A plain value is kept as its text.
 */
public class CustomJsonArrayDeserializer extends JsonDeserializer<String> {

    @Override
    public String deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        JsonNode node = parser.readValueAsTree();
        // Anything that is not an array is returned as its node text, so a number 7 gives "7".
        if (!node.isArray()) {
            return node.asText();
        }
        StringBuilder builder = new StringBuilder();
        for (JsonNode item : node) {
            // The comma goes before every item but the first, so [1, 3, 5] builds "1", then "1,3",
            // then "1,3,5".
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(item.asText());
        }
        return builder.toString();
    }
}
