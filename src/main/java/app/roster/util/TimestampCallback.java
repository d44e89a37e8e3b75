/*
 * A single-method callback, so a lambda can implement it.
 */
package app.roster.util;

/**
 * Receives one long value (an id or an instant in ms) when the scheduled moment comes.
 */
public interface TimestampCallback {

    void onTimestamp(long timestamp);
}
