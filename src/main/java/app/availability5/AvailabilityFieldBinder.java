package app.availability5;

import app.roster.util.CalendarClock;

public abstract class AvailabilityFieldBinder {

    // Injects the clock into the host.
    public static void bindHost(FragmentNavigator host, CalendarClock clock) {
        // Writes straight to the host's field, so this must run before the host uses its clock.
        host.clock = clock;
    }
}
