/*
 * Receives a department schedule: job sites, other people's scheduled shifts and users, each bound
 * through its setter's @JsonProperty name. Nothing is persisted here; the lists are only handed
 * back through the getters.
 */
package ca.zalvorio.makeshift.api.calls.getdepartmentschedule;

import ca.zalvorio.makeshift.data.JobSite;
import ca.zalvorio.makeshift.data.OthersShift;
import ca.zalvorio.makeshift.data.User;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DepartmentScheduleResponseBody {

    private List<JobSite> _mJobSites;
    private List<OthersShift> _mOthersShifts;
    private List<User> _mUsers;

    public List<JobSite> getJobSites(){
        return _mJobSites;
    }

    public List<OthersShift> getOthersShifts() {
        return _mOthersShifts;
    }

    public List<User> getUsers() {
        return _mUsers;
    }

    @JsonProperty("job_sites")
    public void setJobSites(List<JobSite> jobSites){
        _mJobSites = jobSites;
    }

    /**
     * Shifts arrive under scheduled_shifts but are typed as OthersShift.
     */
    @JsonProperty("scheduled_shifts")
    public void setOthersShifts(List<OthersShift> othersShifts) {
        _mOthersShifts = othersShifts;
    }

    /**
     * The user key, though singular, is read as a list of users.
     */
    @JsonProperty("user")
    public void setUsers(List<User> users) {
        _mUsers = users;
    }
}
