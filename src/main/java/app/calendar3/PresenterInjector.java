/*
 * Writes a CalendarClock into a ScheduleFragment's presenter field from outside the fragment.
 */
package app.calendar3;

import app.roster.util.CalendarClock;

public abstract class PresenterInjector
{
    public static void setPresenter(final ScheduleFragment fragment, final CalendarClock presenter) {
        fragment.presenter = presenter;
    }
}
