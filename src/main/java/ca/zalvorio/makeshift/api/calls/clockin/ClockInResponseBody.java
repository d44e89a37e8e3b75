/*
 * Keeps the punch key of a clock-in reply as a raw JsonNode tree, so callers must read its fields
 * themselves.
 */
package ca.zalvorio.makeshift.api.calls.clockin;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClockInResponseBody {

    @JsonProperty("punch")
    private JsonNode _punchNode;

    public JsonNode getPunchNode() {
        return _punchNode;
    }
}
