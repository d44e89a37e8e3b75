package calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.roster.util.CalendarClock;
import app.roster.util.UnavailabilityViews;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Unavailability;

import calendar.day.DayData;

import java.util.Date;
import java.util.List;

/**
 * Base of the day screens built from a DayData: the day shown (today unless a subclass picks
 * another), the context the day is built in, and the time-off rows of the day.
 */
public abstract class BaseDayActivity extends AppCompatActivity {
	protected DayData dayData;
	protected Date selectedDay;
	protected Context dayContext;
	/** Whether the time-off rows offer their cancel button; day screens of exchanges do not. */
	protected boolean timeOffSettings = false;

	protected CalendarClock calendarFactory;

	/**
	 * Fills the layout with one row per time off of the day, with a divider between rows.
	 */
	protected void addTimeOffViews(LayoutInflater inflater, LinearLayout layout, DayData data, boolean canComment) {
		layout.removeAllViews();
		List<Unavailability> timeOffs = data.getTimeOffs();
		for (int i = 0; i < timeOffs.size(); i++) {
			Unavailability unavailability = timeOffs.get(i);
			View view = inflater.inflate(R.layout.timeoff_details, null);
			UnavailabilityViews.bindView(unavailability, unavailability.getUnavailabilityRequest(), view, canComment, calendarFactory);
			layout.addView(view);
			if (timeOffs.size() > 1 && i < timeOffs.size() - 1) {
				inflater.inflate(R.layout.row_divider, layout);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		calendarFactory = new CalendarClock(MakeShiftApp.getClock());
		dayContext = this;
		selectedDay = new Date(MakeShiftApp.getClock().getCurrentTime());
	}
}
