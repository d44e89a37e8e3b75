/*
 * Static entry points that format an event line and write it through AppLog.info under one tag.
 * The overloads differ only in what they append to the event name.
 */
package app.roster.util;

import android.os.Bundle;


/**
 * Usage events of the app. No analytics service runs here, so each event is written to the log
 * under the tag "Analytics" with its type and parameters.
 */
public final class AnalyticsTracker {

    private static final String TAG = "Analytics";

    private AnalyticsTracker() {
    }

    public static void logEvent(String event) {
        AppLog.info(TAG, event);
    }

    public static void logEvent(String event, String value) {
        // Joined with a single space, e.g. logEvent("open", "2") logs "open 2".
        AppLog.info(TAG, event + " " + value);
    }

    public static void logEventWithType(String event, String type) {
        AppLog.info(TAG, event + " type=" + type);
    }

    public static void logEventWithType(String event, String type, Bundle params) {
        // The Bundle is added through its toString, so a null params shows as "null".
        AppLog.info(TAG, event + " type=" + type + " " + params);
    }

    /** An exchange event, with the advertisement it concerns. */
    public static void logAdvertisementEvent(String event, Object advertisement) {
        // The advertisement is added through string concatenation, so its toString, or "null", is
        // what gets logged.
        AppLog.info(TAG, event + " " + advertisement);
    }

    /** The company features of the signed-in user, as user properties. */
    public static void setUserProperties(Object body) {
        AppLog.info(TAG, "user properties: " + body);
    }
}
