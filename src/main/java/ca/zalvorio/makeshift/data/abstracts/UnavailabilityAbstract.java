/*
 * Binds an unavailability entry from JSON and adds two derived views. getSourceType maps the raw
 * source string to an enum. getDisplayTimeRange builds and caches a formatted start-to-end string
 * from getStartsAt and getEndsAt, and the cache is cleared only by resetDisplayTimeRange.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.data.serializers.CustomJsonDateDeserializer;
import ca.zalvorio.makeshift.data.serializers.CustomJsonOffsetDateDeserializer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

import app.roster.util.AppUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class UnavailabilityAbstract
{
  public enum SourceType
  {
    MAKESHIFT,
    ADP,
  }

  /**
   * A null value means not yet computed, while an empty string is a computed result for a missing
   * start or end.
   */
  private String mDisplayTimeRange = null;

  @JsonProperty("user_id")
  public abstract void setUserId(long userId);

  @JsonProperty("unavailable_type_id")
  public abstract void setUnavailableTypeId(long unavailableTypeId);

  @JsonProperty("starts_at")
  @JsonDeserialize(using = CustomJsonOffsetDateDeserializer.class)
  public abstract void setStartsAt(Date startDate);

  @JsonProperty("ends_at")
  @JsonDeserialize(using = CustomJsonOffsetDateDeserializer.class)
  public abstract void setEndsAt(Date endDate);

  public abstract Date getStartsAt();

  public abstract Date getEndsAt();

  @JsonProperty("unavailable_request_id")
  public abstract void setUnavailabilityRequestId(long unavailabilityRequestId);

  /**
   * Has no JsonProperty, so Jackson's default naming of the setter decides which key feeds it.
   */
  @JsonDeserialize(using = CustomJsonDateDeserializer.class)
  public abstract void setDate(Date date);

  public abstract String getSource();
  /**
   * Yields ADP only for "adp" in any letter case. Null, "ms" and every other value yield
   * MAKESHIFT.
   */
  public SourceType getSourceType()
  {
    String source = getSource();
    if (source == null) return SourceType.MAKESHIFT;

    if (source.equalsIgnoreCase("adp"))
      return SourceType.ADP;
    else if (source.equalsIgnoreCase("ms"))
    {
      return SourceType.MAKESHIFT;
    }
    else
      return SourceType.MAKESHIFT;
  }

  /**
   * Returns any cached string, so the timeFormat of later calls is ignored until
   * resetDisplayTimeRange runs. For example, a first call with a 24-hour format fixes that output
   * for the calls that follow.
   */
  public String getDisplayTimeRange(String timeFormat)
  {
    if (mDisplayTimeRange != null) return  mDisplayTimeRange;

    Date start = getStartsAt();
    Date end = getEndsAt();

    // The empty string is cached too, so dates set later do not appear until a reset.
    if (start == null || end == null)
    {
      mDisplayTimeRange = "";
    }
    else
    {
      mDisplayTimeRange =
          AppUtils.formatTime(start, timeFormat) +
              " - " +
              AppUtils.formatTime(end, timeFormat);
    }

    return mDisplayTimeRange;
  }

  public void resetDisplayTimeRange()
  {
    mDisplayTimeRange = null;
  }
}
