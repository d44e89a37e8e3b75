/*
 * Binds a break inside a time-clock punch from JSON. punch_id goes to a boxed Long setter.
 * starts_at and ends_at are turned into Dates by CustomJsonUnixLongToDateNullableDeserializer,
 * whereas the punch times use the deserializer without the Nullable suffix.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.data.serializers.CustomJsonUnixLongToDateNullableDeserializer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class TimeClockBreakPunchAbstract
{
    @JsonProperty("punch_id")
    public abstract void setPunchId(Long punchId);

    @JsonProperty("starts_at")
    @JsonDeserialize(using = CustomJsonUnixLongToDateNullableDeserializer.class)
    public abstract void setStartsAt(Date startDate);

    @JsonProperty("ends_at")
    @JsonDeserialize(using = CustomJsonUnixLongToDateNullableDeserializer.class)
    public abstract void setEndsAt(Date endDate);
}
