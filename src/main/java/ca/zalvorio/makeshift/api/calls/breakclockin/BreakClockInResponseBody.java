/*
 * Holds the break punch that Jackson reads from the break_punch key of a break clock-in reply, and
 * ignores every other key.
 */
package ca.zalvorio.makeshift.api.calls.breakclockin;

import ca.zalvorio.makeshift.data.TimeClockBreakPunch;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BreakClockInResponseBody {

    @JsonProperty("break_punch")
    private TimeClockBreakPunch _mTimeClockBreakPunch;

    public TimeClockBreakPunch getTimeClockBreakPunch(){
        return _mTimeClockBreakPunch;
    }
}
