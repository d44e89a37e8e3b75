package calendar.day;

import app.roster.util.CalendarClock;
import ca.zalvorio.makeshift.schedulesection.availability.AvailabilitySetupDialogFragment;

public abstract class DayFieldSetter {

    // Injects the clock straight into the target's field.
    public static void setField(AvailabilitySetupDialogFragment sink, CalendarClock clock) {
        // Writes the field directly, so no setter or validation on the sink runs.
        sink.clock = clock;
    }

}
