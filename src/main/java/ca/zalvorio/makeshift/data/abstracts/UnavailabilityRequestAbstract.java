/*
 * Binds an unavailability request from JSON. User and type ids arrive as primitive longs.
 * start_date and end_date become Dates through CustomJsonDisplayDateDeserializer, a different
 * deserializer from the one used for the starts_at and ends_at of an unavailability entry.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.data.serializers.CustomJsonDisplayDateDeserializer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class UnavailabilityRequestAbstract
{
  @JsonProperty("user_id")
  public abstract void setUserId(long userId);

  @JsonProperty("unavailable_type_id")
  public abstract void setUnavailableTypeId(long unavailableTypeId);

  @JsonProperty("start_date")
  @JsonDeserialize(using = CustomJsonDisplayDateDeserializer.class)
  public abstract void setStartDate(Date startDate);

  @JsonProperty("end_date")
  @JsonDeserialize(using = CustomJsonDisplayDateDeserializer.class)
  public abstract void setEndDate(Date endDate);
}
