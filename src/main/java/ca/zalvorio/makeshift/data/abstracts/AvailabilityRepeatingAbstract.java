/*
 * Binds repeating-availability JSON keys to setters, ignoring unknown keys and routing each value
 * through a custom deserializer that fixes its Java type.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.data.serializers.CustomJsonArrayDeserializer;
import ca.zalvorio.makeshift.data.serializers.CustomJsonOffsetDateDeserializer;
import ca.zalvorio.makeshift.data.serializers.CustomJsonTimestampDeserializer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AvailabilityRepeatingAbstract {

    /**
     * The on value is read by the array deserializer into a single String rather than a list.
     */
    @JsonProperty("on")
	@JsonDeserialize(using = CustomJsonArrayDeserializer.class)
    public abstract void setOn(String repeatDays);

    /**
     * Start and end times are read by the timestamp deserializer into Long values.
     */
    @JsonProperty("start_time")
    @JsonDeserialize(using = CustomJsonTimestampDeserializer.class)
    public abstract void setStartTime(Long startTime);

    @JsonProperty("end_time")
    @JsonDeserialize(using = CustomJsonTimestampDeserializer.class)
    public abstract void setEndTime(Long endTime);

    /**
     * The recurrence bounds are read by the offset-date deserializer into Date objects.
     */
    @JsonProperty("recurrence_start")
    @JsonDeserialize(using = CustomJsonOffsetDateDeserializer.class)
    public abstract void setRecurrenceStart(Date recurrenceStart);

    @JsonProperty("recurrence_end")
    @JsonDeserialize(using = CustomJsonOffsetDateDeserializer.class)
    public abstract void setRecurrenceEnd(Date recurrenceEnd);
}
