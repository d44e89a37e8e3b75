/*
 * Receives a time clock shift response: the shift, the latest meal break waiver and the current
 * punch, kept as a raw JSON tree. Of all break punches it keeps only the one that started last.
 * Unknown keys are ignored.
 */
package ca.zalvorio.makeshift.api.calls.gettimeclockshift;

import ca.zalvorio.makeshift.data.MealBreakWaiver;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.TimeClockBreakPunch;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeClockShiftResponseBody {

	private TimeClockBreakPunch mLastTimeClockBreakPunch;
	private MealBreakWaiver mMealBreakWaiver;
	private JsonNode mPunchNode;
	private GalveRio mGalveRio;
	public TimeClockBreakPunch getLastTimeClockBreakPunch() {

		return mLastTimeClockBreakPunch;
	}

	public MealBreakWaiver getMealBreakWaiver() {

		return mMealBreakWaiver;
	}

	public JsonNode getPunchNode() {

		return mPunchNode;
	}

	public GalveRio getGalveRio() {

		return mGalveRio;
	}

	public void setLastTimeClockBreakPunch(TimeClockBreakPunch timeClockBreakPunch) {

		mLastTimeClockBreakPunch = timeClockBreakPunch;
	}

	@JsonProperty("latest_meal_break_waiver")
	public void setMealBreakWaiver(MealBreakWaiver mealBreakWaiver) {

		mMealBreakWaiver = mealBreakWaiver;
	}

	@JsonProperty("punch")
	public void setPunchNode(JsonNode punchNode) {

		mPunchNode = punchNode;
	}

	@JsonProperty("shift")
	public void setGalveRio(GalveRio galveRio) {

		this.mGalveRio = galveRio;
	}

	@JsonProperty("break_punches")
	public void setTimeClockBreakPunches(TimeClockBreakPunch[] timeClockBreakPunches) {

		// A null or empty array leaves the last break punch as it was, which is null if it was
		// never set.
		if (timeClockBreakPunches == null || timeClockBreakPunches.length == 0) {
			return;
		}

		// Arrays.asList wraps the array, so sorting reorders it in place. The comparator puts the
		// newest start first: starts of 9:00, 12:00 and 10:30 order as 12:00, 10:30, 9:00, and the
		// 12:00 punch is kept.
		List<TimeClockBreakPunch> sorted = Arrays.asList(timeClockBreakPunches);
		Collections.sort(sorted, (lhs, rhs) -> rhs.getStartsAt().compareTo(lhs.getStartsAt()));
		setLastTimeClockBreakPunch(sorted.get(0));
	}
}
