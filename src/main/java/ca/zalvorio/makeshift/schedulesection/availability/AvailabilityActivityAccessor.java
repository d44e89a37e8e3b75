/*
 * Writes AvailabilityActivity's package-visible clock field, which DayListAdapter reads to tell
 * past days, from code outside this package.
 */
package ca.zalvorio.makeshift.schedulesection.availability;

import app.roster.util.CalendarClock;

/**
 * Sets the availability screen's clock field from outside this package (injection).
 */
public abstract class AvailabilityActivityAccessor {
    public static void setClock(AvailabilityActivity activity, CalendarClock clock) {
        activity.clock = clock;
    }
}
