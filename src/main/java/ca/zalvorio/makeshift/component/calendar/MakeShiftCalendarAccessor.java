/*
 * Assigns a CalendarClock to a MakeShiftCalendar's clock field from within this package.
 */
package ca.zalvorio.makeshift.component.calendar;

import app.roster.util.CalendarClock;

public abstract class MakeShiftCalendarAccessor {
    public static void setCalendarListener(MakeShiftCalendar calendar, CalendarClock clock) {
        calendar.clock = clock;
    }
}
