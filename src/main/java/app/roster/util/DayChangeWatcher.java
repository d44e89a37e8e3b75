/*
 * On construction, takes today's UTC midnight from a CalendarClock over the app clock and hands
 * it, with this object as callback, to a MonthLoader. onDayChanged ignores callbacks, and stop
 * calls refresh(false) on that loader.
 */
package app.roster.util;

import ca.zalvorio.makeshift.core.MakeShiftApp;

import app.calendar3.MonthLoader;

import java.util.Calendar;

public final class DayChangeWatcher implements VoidCallback {
	private CalendarClock timeProvider = new CalendarClock(MakeShiftApp.getClock());
	private MonthLoader   dayTimer;
	private Calendar today;

	@Override
	public void onDayChanged() {}

	public final void stop() {
		if ( dayTimer != null )
			dayTimer.refresh(false);
	}

	public DayChangeWatcher() {
		if ( today == null )
			today = timeProvider.getUtcMidnightOfToday();
		if ( dayTimer == null )
			dayTimer = new MonthLoader(today, this);
	}
}
