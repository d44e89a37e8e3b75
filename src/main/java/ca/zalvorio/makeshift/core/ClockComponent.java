package ca.zalvorio.makeshift.core;

import app.availability2.AvailabilityRequestBinder;
import app.availability2.AvailabilityTimeRange;
import app.roster.util.CalendarClock;

/**
 * The older component that screens and request bodies ask to inject themselves
 * (MakeShiftApp.getAppComponent().inject(this)): each gets a CalendarClock on the app clock.
 */
public class ClockComponent {

    private CalendarClock calendarClock() {
        return new CalendarClock(MakeShiftApp.getClock());
    }

    public void inject(AvailabilityTimeRange target) {
        AvailabilityRequestBinder.injectComponent(target, calendarClock());
    }
}
