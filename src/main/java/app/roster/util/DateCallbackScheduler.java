package app.roster.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands an item selected on a given date back to its screen: the callback receives the item's id
 * on the main thread, after the current event (for example the tap) has finished.
 */
public class DateCallbackScheduler {

    private final TimestampCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DateCallbackScheduler(TimestampCallback callback) {
        this.callback = callback;
    }

    /** The date is the item's own (as the list shows it); the callback gets the id. */
    public void scheduleForDate(long id, String date) {
        AppLog.debug("DateCallbackScheduler", "item " + id + " of " + date);
        handler.post(() -> callback.onTimestamp(id));
    }
}
