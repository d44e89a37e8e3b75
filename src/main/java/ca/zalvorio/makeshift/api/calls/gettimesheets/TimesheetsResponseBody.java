/*
 * Maps the break_punches, locations, punches and timesheets arrays of a timesheets response
 * straight onto annotated fields, which callers read through getters. No setters or persistence
 * are involved. A key missing from the response leaves its list null, and unknown keys are
 * ignored.
 */
package ca.zalvorio.makeshift.api.calls.gettimesheets;

import ca.zalvorio.makeshift.data.BreakPunch;
import ca.zalvorio.makeshift.data.Location;
import ca.zalvorio.makeshift.data.Punch;
import ca.zalvorio.makeshift.data.Timesheet;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TimesheetsResponseBody {

	@JsonProperty("break_punches")
	private List<BreakPunch> mBreakPunches;
	@JsonProperty("locations")
	private List<Location> mLocations;
	@JsonProperty("punches")
	private List<Punch> mPunches;
	@JsonProperty("timesheets")
	private List<Timesheet> mTimesheets;
	public List<BreakPunch> getBreakPunches() { return mBreakPunches; }
	public List<Location> getLocations() { return mLocations; }

	public List<Punch> getPunches() { return mPunches; }

	public List<Timesheet> getTimesheets() { return mTimesheets; }
}
