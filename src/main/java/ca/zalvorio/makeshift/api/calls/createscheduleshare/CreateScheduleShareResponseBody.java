/*
 * Holds the schedule share from a create reply. @JsonUnwrapped on the setter makes Jackson build
 * it from the reply's top-level fields instead of from a nested object.
 */
package ca.zalvorio.makeshift.api.calls.createscheduleshare;

import ca.zalvorio.makeshift.data.ScheduleShare;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateScheduleShareResponseBody {

    private ScheduleShare _scheduleShare;

    public ScheduleShare getScheduleShare() {
        return _scheduleShare;
    }

    @JsonUnwrapped
    public void setScheduleShare(ScheduleShare scheduleShare) {
        _scheduleShare = scheduleShare;
    }
}
