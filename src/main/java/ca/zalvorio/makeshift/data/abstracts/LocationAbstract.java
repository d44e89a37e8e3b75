/*
 * Binds JSON time_zone and requires_break_punches to setters; the boxed Boolean lets the flag be
 * null, and unknown keys are ignored.
 */
package ca.zalvorio.makeshift.data.abstracts;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class LocationAbstract {

	@JsonProperty("time_zone")
	public abstract void setTimeZone(String timeZone);

	@JsonProperty("requires_break_punches")
	public abstract void setRequiresBreakPunches(Boolean requiresBreakPunches);
}
