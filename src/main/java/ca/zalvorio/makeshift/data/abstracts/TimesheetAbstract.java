/*
 * Binds a timesheet summary from JSON. It carries a location id, the punch ids as a primitive long
 * array and a total work duration as a boxed Integer. Start and end times are converted by
 * CustomJsonDateTimeDeserializer.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.data.serializers.CustomJsonDateTimeDeserializer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class TimesheetAbstract
{
  @JsonProperty("location_id")
  public abstract void setLocationId(Long locationId);

  @JsonProperty("punch_ids")
  public abstract void setPunchIds(long[] punchIds);

  @JsonProperty("total_work_duration")
  public abstract void setTotalWorkDuration(Integer totalWorkDuration);

  /**
   * Uses a different deserializer from the Unix-long ones on the punch types, so the two must not
   * be swapped when editing.
   */
  @JsonProperty("starts_at")
  @JsonDeserialize(using = CustomJsonDateTimeDeserializer.class)
  public abstract void setStartsAt(Date startDate);

  @JsonProperty("ends_at")
  @JsonDeserialize(using = CustomJsonDateTimeDeserializer.class)
  public abstract void setEndsAt(Date endDate);
}
