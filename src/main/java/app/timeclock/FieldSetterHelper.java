/*
 * Assigns the given CalendarClock to a TimeClockFragment's localeSource field.
 */
package app.timeclock;

import app.roster.util.CalendarClock;

public abstract class FieldSetterHelper {

    public static void assignField(TimeClockFragment fragment, CalendarClock clock) {
        fragment.localeSource = clock;
    }

}
