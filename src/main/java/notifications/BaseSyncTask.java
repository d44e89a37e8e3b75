/*
 * Runs AbstractSync over a date range with the progress display turned off.
 */
package notifications;

import java.util.Date;

import sync.AbstractSync;

/**
 * A shift sync run by the push handler over the dates it is given (the first and the last); the
 * steps that follow it are chained by its subclasses.
 */
public class BaseSyncTask extends AbstractSync {

    @Override
    protected boolean shouldShowProgress() {
        return false;
    }

    public void run(Date... dates) {
        // Only the first and last dates count. With a single date, both ends are that date, and an
        // empty call throws ArrayIndexOutOfBoundsException.
        syncRange(dates[0], dates[dates.length - 1]);
    }
}
