/*
 * Static helper that gives an AvailabilitySetupDialogFragment its CalendarClock by writing the
 * fragment's clock field directly.
 */
package app.availability5;

import app.roster.util.CalendarClock;
import ca.zalvorio.makeshift.schedulesection.availability.AvailabilitySetupDialogFragment;

public abstract class AvailabilityFieldBinder {

    // Injects the clock into the host.
    public static void bindHost(AvailabilitySetupDialogFragment host, CalendarClock clock) {
        host.clock = clock;
    }
}
