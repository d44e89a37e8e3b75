/*
 * Assigns a CalendarClock to a RepeatingAvailabilityFragment's package-private formatter field
 * from outside the fragment.
 */
package availability;

import app.roster.util.CalendarClock;

public abstract class RepeatingAvailabilityBinder {

    public static void setFormatter(RepeatingAvailabilityFragment availabilityFragment, CalendarClock formatter) {
        availabilityFragment.formatter = formatter;
    }

}
