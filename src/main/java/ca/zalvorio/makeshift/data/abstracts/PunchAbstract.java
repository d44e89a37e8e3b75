/*
 * Binds punch JSON keys to setters and derives two values from punch data: whether the punch spans
 * more than 24 hours, and a scheduled-breaks string built from second counts. The punch in and out
 * getters are abstract and hidden from Jackson, so isLongerThan24Hours relies on concrete
 * subclasses to supply them.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.data.Shift;
import ca.zalvorio.makeshift.data.serializers.CustomJsonDateTimeDeserializer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;
import java.util.concurrent.TimeUnit;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class PunchAbstract {

    /**
     * Hidden from Jackson; subclasses provide these times, and isLongerThan24Hours reads them.
     */
    @JsonIgnore
    public abstract Date getPunchedInAt();

    @JsonIgnore
    public abstract Date getPunchedOutAt();

    public boolean isLongerThan24Hours() {

        Date inDate = getPunchedInAt();
        Date outDate = getPunchedOutAt();

        Date currentDate = new Date();
        // A punch with no out time is measured up to the current moment, so its result can change
        // while it stays open.
        Date endDate = (outDate != null) ? outDate : currentDate;

        long ms = endDate.getTime() - inDate.getTime();

        // The test is strictly greater: a punch of exactly 24 hours gives false, and one of 24
        // hours plus 1 ms gives true.
        return ms > TimeUnit.HOURS.toMillis(24);
    }

    @JsonProperty("job_site")
    public abstract void setJobSiteName(String jobSiteName);

    @JsonProperty("job_site_address")
    public abstract void setJobSiteAddress(String jobSiteAddress);

    @JsonProperty("department")
    public abstract void setDepartmentName(String department);

    @JsonProperty("shift_starts_at")
    @JsonDeserialize(using = CustomJsonDateTimeDeserializer.class)
    public abstract void setShiftStartsAt(Date shiftStartsAt);

    @JsonProperty("shift_ends_at")
    @JsonDeserialize(using = CustomJsonDateTimeDeserializer.class)
    public abstract void setShiftEndsAt(Date shiftEndsAt);

    @JsonProperty("break_duration")
    public abstract void setBreakDuration(Integer breakDuration);

    @JsonProperty("work_duration")
    public abstract void setWorkDuration(Integer workDuration);

    @JsonProperty("punched_in_at")
    @JsonDeserialize(using = CustomJsonDateTimeDeserializer.class)
    public abstract void setPunchedInAt(Date punchedInAt);

    @JsonProperty("punched_out_at")
    @JsonDeserialize(using = CustomJsonDateTimeDeserializer.class)
    public abstract void setPunchedOutAt(Date punchedOutAt);

    @JsonProperty("scheduled_breaks")
    public void setScheduledBreaksSeconds(long[] breaksSeconds) {
        // A null array leaves the current breaks string unchanged.
        if (breaksSeconds == null) {
            return;
        }
        String breaksStr = Shift.makeBreaksString(breaksSeconds);
        // An empty result from Shift.makeBreaksString is not stored either, so any earlier value
        // is kept.
        if (breaksStr.length() > 0) {
            this.setScheduledBreaksString(breaksStr);
        }
    }

    /**
     * Ignored by Jackson, so the string form is set only through the seconds-array setter above.
     */
    @JsonIgnore
    public abstract void setScheduledBreaksString(String scheduledBreaks);
}
