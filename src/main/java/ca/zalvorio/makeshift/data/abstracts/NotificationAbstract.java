/*
 * Maps notification JSON keys to setters and ignores unknown keys.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.data.serializers.CustomJsonDateDeserializer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class NotificationAbstract {

    /**
     * The JSON key notification_id feeds setId, not a field named id.
     */
    @JsonProperty("notification_id")
	public abstract void setId(Long id);

    @JsonProperty("from_name")
	public abstract void setFromName(String fromName);

    /**
     * ref_id feeds setRefID as a nullable Long.
     */
    @JsonProperty("ref_id")
	public abstract void setRefID(Long refID);

    /**
     * shift_date is parsed by the custom date deserializer instead of Jackson's default date
     * handling.
     */
    @JsonProperty("shift_date")
	@JsonDeserialize(using = CustomJsonDateDeserializer.class)
	public abstract void setShiftDate(Date shiftDate);
}
