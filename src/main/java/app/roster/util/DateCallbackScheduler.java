/*
 * Delivers an item's id to a TimestampCallback once the item is in the local notification table. A
 * stored item is posted to the main looper; otherwise a NotificationSync first runs over the two
 * days around the item's date.
 */
package app.roster.util;

import android.os.Handler;
import android.os.Looper;

import ca.zalvorio.makeshift.core.MakeShiftApp;

import notifications.NotificationSync;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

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

    /**
     * The date is the item's own (as the list shows it, ISO UTC), the callback gets the id. An item
     * the notification table does not hold yet (its sync keeps the last day) is synced from the
     * day around its date first.
     */
    public void scheduleForDate(long id, String date) {
        AppLog.debug("DateCallbackScheduler", "item " + id + " of " + date);
        // A stored row needs no network call, and posting defers the callback until the current
        // event is done.
        if (MakeShiftApp.instance.daoSession.getNotificationDao().load(id) != null) {
            handler.post(() -> callback.onTimestamp(id));
            return;
        }
        // Instant.parse takes ISO-8601 UTC text and throws on anything else. An item at noon gives
        // a window from noon the day before to noon the day after.
        Instant at = Instant.parse(date);
        new NotificationSync(DateTimeUtils.toDate(at.minus(1, ChronoUnit.DAYS)), DateTimeUtils.toDate(at.plus(1, ChronoUnit.DAYS))) {
            @Override
            protected void onSuccess() {
                callback.onTimestamp(id);
            }
        }.fetch();
    }
}
