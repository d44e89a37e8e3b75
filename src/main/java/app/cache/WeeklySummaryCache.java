/*
 * Caches one weekly summary response in a static slot for fifteen minutes. clearCached, getCached
 * and putCached all work on that one field.
 */
package app.cache;

import ca.zalvorio.makeshift.common.model.domain.Cache;
import ca.zalvorio.makeshift.dashboard.data.remote.WeeklySummaryApiResponse;

final public class WeeklySummaryCache {
    public static final WeeklySummaryCache INSTANCE = new WeeklySummaryCache();

    public static final int CAPACITY = 8;

    private static Cache<WeeklySummaryApiResponse> cache = new Cache<>(null, 0L);

    private WeeklySummaryCache() {
    }

    public static void clearCached() {
        cache = new Cache<>(null, 0L);
    }

    public WeeklySummaryApiResponse getCached() {
        // Any read more than 900000 ms after the stored time returns null, including a read before
        // the first put, when the timestamp is still 0.
        if (System.currentTimeMillis() - cache.getTimestamp() > 15 * 60 * 1000) {
            return null;
        }
        return cache.getItem();
    }

    public void putCached(WeeklySummaryApiResponse response) {
        cache = new Cache<>(response, System.currentTimeMillis());
    }
}
