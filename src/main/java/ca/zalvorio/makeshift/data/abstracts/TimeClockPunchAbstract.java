/*
 * Binds a time-clock punch from JSON to abstract setters. The punch-in and punch-out times pass
 * through CustomJsonUnixLongToDateDeserializer into Dates. The job site, department, shift and
 * position ids arrive as boxed Longs, and unknown keys are ignored.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.data.serializers.CustomJsonUnixLongToDateDeserializer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class TimeClockPunchAbstract
{
    /**
     * Takes a primitive long, so unlike the boxed ids below it cannot hold null, and an
     * implementing subclass must accept a plain long.
     */
    @JsonProperty("user_id")
    public abstract void setUserId(long userId);

    @JsonProperty("job_site_id")
    public abstract void setJobSiteId(Long jobSiteId);

    @JsonProperty("punched_in_at")
    @JsonDeserialize(using = CustomJsonUnixLongToDateDeserializer.class)
    public abstract void setPunchedInAt(Date starts);

    @JsonProperty("punched_out_at")
    @JsonDeserialize(using = CustomJsonUnixLongToDateDeserializer.class)
    public abstract void setPunchedOutAt(Date ends);

    @JsonProperty("department_id")
    public abstract void setDepartmentId(Long departmentId);

    @JsonProperty("shift_id")
    public abstract void setShiftId(Long shiftId);

    @JsonProperty("position_id")
    public abstract void setPositionId(Long positionId);
}
