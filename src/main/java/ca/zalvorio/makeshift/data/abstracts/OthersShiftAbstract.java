/*
 * Extends Shift with a binding from the JSON user_id key to setUserId, ignoring unknown keys.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.data.Shift;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class OthersShiftAbstract extends Shift {

    @JsonProperty("user_id")
	public abstract void setUserId(long userId);
}
