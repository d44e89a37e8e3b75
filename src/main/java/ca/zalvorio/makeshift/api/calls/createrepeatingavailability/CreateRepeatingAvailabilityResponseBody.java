/*
 * Holds the repeating availability from a create reply. The setter is @JsonUnwrapped, so Jackson
 * builds it from the reply's own top-level fields rather than from a nested object, and drops
 * unknown fields.
 */
package ca.zalvorio.makeshift.api.calls.createrepeatingavailability;

import ca.zalvorio.makeshift.data.AvailabilityRepeating;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateRepeatingAvailabilityResponseBody {

    private AvailabilityRepeating _mRepeatingAvailability;

    public AvailabilityRepeating getRepeatingAvailability(){
        return _mRepeatingAvailability;
    }

    @JsonUnwrapped
    public void setRepeatingAvailability(AvailabilityRepeating availabilities){
        _mRepeatingAvailability = availabilities;
    }
}
