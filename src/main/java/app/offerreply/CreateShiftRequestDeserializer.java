/*
 * A Jackson deserializer that reads the whole reply as a tree and copies only its top-level id
 * into a new CreateShiftRequestResponseBody. Every other field is dropped.
 */
package app.offerreply;

import ca.zalvorio.makeshift.api.calls.createshiftrequest.CreateShiftRequestResponseBody;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

/**
 * Reads the reply to a shift request (an offer reply); its "id" becomes the reply id, which stays
 * null when the reply has none.
 */
public class CreateShiftRequestDeserializer extends JsonDeserializer<CreateShiftRequestResponseBody> {
    @Override
    public CreateShiftRequestResponseBody deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        JsonNode node = jsonParser.readValueAsTree();

        CreateShiftRequestResponseBody responseBody = new CreateShiftRequestResponseBody();
        // The null check covers an empty tree; a missing "id" gives null from get and leaves the
        // reply id unset.
        JsonNode id = node != null ? node.get("id") : null;
        // canConvertToLong is false for a text id such as "12" and for a number beyond the long
        // range. Either one leaves setReplyId uncalled.
        if (id != null && id.canConvertToLong()) {
            responseBody.setReplyId(id.asLong());
        }
        return responseBody;
    }
}
