/*
 * Reads the "url" member of an upload-ticket reply as a raw JSON node and exposes it as text.
 */
package ca.zalvorio.makeshift.api.calls.requestphotouploadticket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestPhotoUploadTicketResponseBody {

    @JsonProperty("url")
    private JsonNode mUrlNode;

    /**
     * Returns an empty string when no "url" key was read, and the node's asText form otherwise.
     */
    public String getUrl() {
        return mUrlNode != null ? mUrlNode.asText() : "";
    }

}
