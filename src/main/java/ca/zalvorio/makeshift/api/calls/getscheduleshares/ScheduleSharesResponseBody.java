/*
 * Holds the list of schedule shares from a reply, bound through an unannotated setter; the list
 * stays null when the reply lacks it.
 */
package ca.zalvorio.makeshift.api.calls.getscheduleshares;

import ca.zalvorio.makeshift.data.ScheduleShare;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleSharesResponseBody {

    private List<ScheduleShare> mScheduleShares;

    public List<ScheduleShare> getScheduleShares() {
        return mScheduleShares;
    }

    public void setScheduleShares(List<ScheduleShare> scheduleShares) {
        mScheduleShares = scheduleShares;
    }
}
