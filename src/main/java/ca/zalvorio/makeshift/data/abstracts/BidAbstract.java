/*
 * Binds bid JSON keys to setters and ignores unknown keys.
 */
package ca.zalvorio.makeshift.data.abstracts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class BidAbstract {

    /**
     * The JSON key exchange_id feeds setAdvertisementId.
     */
    @JsonProperty("exchange_id")
    public abstract void setAdvertisementId(long advertisementId);

    @JsonProperty("shift_id")
    public abstract void setShiftId(long shiftId);

    @JsonProperty("user_id")
    public abstract void setUserId(long userId);
}
