/*
 * Holds the availability from a create-availability reply. The setter Jackson calls marks a
 * non-null one as not an exception, and a null passes through unchanged.
 */
package ca.zalvorio.makeshift.api.calls.createavailability;

import ca.zalvorio.makeshift.data.Availability;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateAvailabilityResponseBody {

    private Availability mAvailability;

    public Availability getAvailability(){
        return mAvailability;
    }

    public void setAvailability(Availability availability){
        if(availability != null){
            availability.setIsException(false);
        }
        mAvailability = availability;
    }
}
