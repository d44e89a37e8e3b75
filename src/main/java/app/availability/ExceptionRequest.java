package app.availability;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the exception request; Jackson writes the timestamp under the JSON key "except".
 */
public class ExceptionRequest {
    @JsonProperty("except")
    private Long mAvailabilityTimestamp;

    /**
     * A null timestamp is kept as null here.
     */
    public ExceptionRequest(Long timestamp) {
        this.mAvailabilityTimestamp = timestamp;
    }
}
