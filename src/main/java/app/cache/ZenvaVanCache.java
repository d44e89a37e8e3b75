/*
 * Keeps the last response of this type in a static slot for fifteen minutes, shared by the
 * singleton's instance methods and the static clearCached.
 */
package app.cache;

import ca.zalvorio.makeshift.common.model.domain.Cache;
import ca.zalvorio.makeshift.dashboard.data.remote.ZenvaVanApiResponse;

public final class ZenvaVanCache {
    public static final ZenvaVanCache INSTANCE = new ZenvaVanCache();

    public static final int CAPACITY = 8;

    private static Cache<ZenvaVanApiResponse> cache = new Cache<>(null, 0L);

    private ZenvaVanCache() {
    }

    public static void clearCached() {
        cache = new Cache<>(null, 0L);
    }

    public ZenvaVanApiResponse getCached() {
        if (System.currentTimeMillis() - cache.getTimestamp() > 15 * 60 * 1000) {
            return null;
        }
        return cache.getItem();
    }

    /**
     * Each put replaces the whole slot and restarts the fifteen-minute window from now.
     */
    public void putCached(ZenvaVanApiResponse response) {
        cache = new Cache<>(response, System.currentTimeMillis());
    }
}
