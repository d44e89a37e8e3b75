/*
 * Extends the threetenbp Clock with millisecond readings that are all taken from
 * System.currentTimeMillis, plus a fixed zone that only getZone reports. The instant does not
 * depend on the zone.
 */
package ca.zalvorio.makeshift.core;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

/**
 * The app's clock (MakeShiftApp.getClock()): the system time in the device's zone, also usable
 * wherever a threetenbp Clock is taken.
 */
public class AppClock extends Clock {
    private final ZoneId zone;

    public AppClock() {
        this(ZoneId.systemDefault());
    }

    public AppClock(ZoneId zone) {
        this.zone = zone;
    }

    public long currentTimeMillis() {
        // now, getCurrentTime, millis and instant all read from here, so they always agree.
        return System.currentTimeMillis();
    }

    public long now() {
        return currentTimeMillis();
    }

    public long getCurrentTime() {
        return currentTimeMillis();
    }

    @Override
    public ZoneId getZone() {
        return zone;
    }

    @Override
    public Clock withZone(ZoneId zone) {
        // Returns a new clock; this one keeps its zone.
        return new AppClock(zone);
    }

    @Override
    public long millis() {
        return currentTimeMillis();
    }

    @Override
    public Instant instant() {
        return Instant.ofEpochMilli(currentTimeMillis());
    }
}
