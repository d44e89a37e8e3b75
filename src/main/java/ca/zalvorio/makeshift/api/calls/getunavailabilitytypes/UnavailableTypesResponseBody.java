/*
 * Carries only the unavailable_types array of a response, set through the annotated setter and
 * read through getUnavailabilityTypes; other keys are ignored.
 */
package ca.zalvorio.makeshift.api.calls.getunavailabilitytypes;

import ca.zalvorio.makeshift.data.UnavailableType;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnavailableTypesResponseBody {

	private List<UnavailableType> mUnavailableTypes;

	public List<UnavailableType> getUnavailabilityTypes() {

		return mUnavailableTypes;
	}

	@JsonProperty("unavailable_types")
	public void setUnavailableType(List<UnavailableType> unavailableTypes) {

		this.mUnavailableTypes = unavailableTypes;
	}
}
