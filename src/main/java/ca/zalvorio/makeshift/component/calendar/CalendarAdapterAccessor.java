/*
 * Writes a CalendarClock directly into the adapter's package-private availabilityListener field;
 * isPastDate was already computed.
 */
package ca.zalvorio.makeshift.component.calendar;

import app.roster.util.CalendarClock;

public abstract class CalendarAdapterAccessor {
    public static void setAvailabilityListener(CalendarAdapter2 adapter, CalendarClock listener) {
        adapter.availabilityListener = listener;
    }
}
