/*
 * Static entry points pass event names unchanged to AnalyticsTracker; onShiftsUpdated sends one
 * fixed name.
 */
package analytics;

import app.roster.util.AnalyticsTracker;

/**
 * Short names for the usage events of the schedule: forwards to {@link AnalyticsTracker}.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void logEvent(String event) {
        AnalyticsTracker.logEvent(event);
    }

    /** A range of shifts was stored from the server. */
    public static void onShiftsUpdated() {
        AnalyticsTracker.logEvent("shifts_updated");
    }
}
