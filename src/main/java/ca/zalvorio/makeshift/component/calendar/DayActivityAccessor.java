/*
 * ClockComponent.inject(DayActivity) calls the one static method, which writes the clock straight
 * into the field with no checks.
 */
package ca.zalvorio.makeshift.component.calendar;

import app.roster.util.CalendarClock;

/**
 * Sets the day screen's package-private clock field from outside this package (injection).
 */
public abstract class DayActivityAccessor {
    public static void setCalendarFactory(DayActivity activity, CalendarClock clock) {
        activity.calendarFactory = clock;
    }
}
