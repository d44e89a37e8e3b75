/*
 * Holds the JSON body for creating or updating a repeating availability. Jackson writes each field
 * under the snake_case key in its annotation, so those keys, not the field names, set the wire
 * format.
 */
package app.availability3;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RepeatingAvailabilityBody {
    @JsonProperty("recurrence_start")
    private Long mRecurrenceStart;

    @JsonProperty("recurrence_end")
    private Long mRecurrenceEnd;

    @JsonProperty("on")
    private List<Long> mOn;

    @JsonProperty("start_time")
    private Long mStartTime;

    @JsonProperty("end_time")
    private Long mEndTime;

    /**
     * Stores each argument as given, with no checks, copies or defaults.
     */
    public RepeatingAvailabilityBody(Long recurrenceStart, Long recurrenceEnd,
                                     List on, Long startTime, Long endTime) {
        mRecurrenceStart = recurrenceStart;
        mRecurrenceEnd = recurrenceEnd;
        mOn = on;
        mStartTime = startTime;
        mEndTime = endTime;
    }
}
