package app.availability;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the exception request; Jackson writes the timestamp under the JSON key "except", and
 * whether a conflict with a shift was confirmed under "ignore_conflict".
 */
public class ExceptionRequest {
    @JsonProperty("except")
    private Long mAvailabilityTimestamp;

    @JsonProperty("ignore_conflict")
    private Boolean mIgnoreConflict = false;

    /**
     * A null timestamp is kept as null here.
     */
    public ExceptionRequest(Long timestamp) {
        this.mAvailabilityTimestamp = timestamp;
    }

    public void setIgnoreConflict(Boolean ignoreConflict) {
        this.mIgnoreConflict = ignoreConflict;
    }
}
