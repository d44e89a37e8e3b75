/*
 * Maps the JSON answer for the upcoming shift with Jackson: the outer object holds a single
 * upcoming_shift member, which is deserialized into the nested UpcomingShift. Unknown members are
 * ignored at both levels, so extra server fields do not stop parsing.
 */
package ca.zalvorio.makeshift.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of GET api/v3/punches/upcoming_shift: the next scheduled shift the time clock can punch
 * against, or no shift. The times stay the server's text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpcomingShiftResponseBody {

    /**
     * Callers must null-check this, since an absent or null upcoming_shift member leaves it null.
     */
    @JsonProperty("upcoming_shift")
    private UpcomingShift upcomingShift;

    public UpcomingShift getUpcomingShift() {
        return upcomingShift;
    }

    public void setUpcomingShift(UpcomingShift upcomingShift) {
        this.upcomingShift = upcomingShift;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UpcomingShift {
        @JsonProperty("id")
        private Long id;
        @JsonProperty("department_id")
        private Long departmentId;
        @JsonProperty("job_site_id")
        private Long jobSiteId;
        @JsonProperty("position")
        private String position;
        @JsonProperty("start_time")
        private String startTime;
        @JsonProperty("end_time")
        private String endTime;

        public Long getId() {
            return id;
        }

        public Long getDepartmentId() {
            return departmentId;
        }

        public Long getJobSiteId() {
            return jobSiteId;
        }

        public String getPosition() {
            return position;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
