/*
 * Maps the JSON key user_id onto an abstract boxed Integer setter and ignores any other keys.
 */
package ca.zalvorio.makeshift.data.abstracts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class ScheduleShareAbstract
{
  @JsonProperty("user_id")
  public abstract void setUserID(Integer userID);
}
