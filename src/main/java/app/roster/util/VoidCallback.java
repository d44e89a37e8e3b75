/*
 * Lets one onDayChanged method serve both day-change watchers and generic callers that invoke
 * call().
 */
package app.roster.util;

/**
 * A callback without arguments: a timer or loader calls call() when its moment has come. Classes
 * that watch the day turning implement onDayChanged, which call() runs by default.
 */
public interface VoidCallback {

    void onDayChanged();

    default void call() {
        onDayChanged();
    }
}
