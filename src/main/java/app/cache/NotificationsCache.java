/*
 * Time-limited store for one notifications response: putCached stamps it with the current time,
 * getCached returns it for fifteen minutes, and clearCached empties the shared static slot.
 */
package app.cache;

import ca.zalvorio.makeshift.common.model.domain.Cache;
import ca.zalvorio.makeshift.dashboard.data.remote.NotificationsApiResponse;

final public class NotificationsCache {
    public static final NotificationsCache INSTANCE = new NotificationsCache();

    public static final int CAPACITY = 8;

    private static Cache<NotificationsApiResponse> cache = new Cache<>(null, 0L);

    private NotificationsCache() {
    }

    public static void clearCached() {
        cache = new Cache<>(null, 0L);
    }

    public NotificationsApiResponse getCached() {
        // The reset timestamp of 0 puts any read far past the 900000 ms window, so a cleared slot
        // reads as null.
        if (System.currentTimeMillis() - cache.getTimestamp() > 15 * 60 * 1000) {
            return null;
        }
        return cache.getItem();
    }

    public void putCached(NotificationsApiResponse response) {
        cache = new Cache<>(response, System.currentTimeMillis());
    }
}
