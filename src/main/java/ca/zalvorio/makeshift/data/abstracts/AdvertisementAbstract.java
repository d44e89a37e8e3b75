/*
 * Binds the advertisement JSON keys shift_id, user_id, accepted_shift_id and accepted_user_id to
 * setters, ignoring unknown keys.
 */
package ca.zalvorio.makeshift.data.abstracts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AdvertisementAbstract {

    @JsonProperty("shift_id")
    public abstract void setShiftId(long shiftId);
    /**
     * The boxed Long setters let these ids stay null, unlike the primitive shift id.
     */
    @JsonProperty("user_id")
    public abstract void setUserId(Long userId);

    @JsonProperty("accepted_shift_id")
    public abstract void setAcceptedShiftId(Long acceptedShiftId);

    @JsonProperty("accepted_user_id")
    public abstract void setAcceptedUserId(Long AcceptedUserId);
}
