/*
 * Keeps two shift responses in separate static slots, each expiring fifteen minutes after its own
 * put. The first-slot and second-slot get, put and clear methods never touch the other slot, so
 * clearing one leaves the other readable.
 */
package app.cache;

import ca.zalvorio.makeshift.common.model.domain.Cache;
import ca.zalvorio.makeshift.dashboard.data.remote.ShiftsApiResponse;

/**
 * Holds two independently cached shift responses.
 */
final public class ShiftsCache {
    public static final ShiftsCache INSTANCE = new ShiftsCache();

    public static final int CAPACITY = 8;

    private static Cache<ShiftsApiResponse> cache = new Cache<>(null, 0L);

    private static Cache<ShiftsApiResponse> secondCache = new Cache<>(null, 0L);

    private ShiftsCache() {
    }

    /**
     * Resets only the first slot. The second slot is reset only by clearSecondCached.
     */
    public static void clearCached() {
        cache = new Cache<>(null, 0L);
    }

    public static void clearSecondCached() {
        secondCache = new Cache<>(null, 0L);
    }

    public ShiftsApiResponse getCached() {
        if (System.currentTimeMillis() - cache.getTimestamp() > 15 * 60 * 1000) {
            return null;
        }
        return cache.getItem();
    }

    public ShiftsApiResponse getSecondCached() {
        // Same 900000 ms rule as getCached, judged on the second slot's own timestamp.
        if (System.currentTimeMillis() - secondCache.getTimestamp() > 15 * 60 * 1000) {
            return null;
        }
        return secondCache.getItem();
    }

    public void putCached(ShiftsApiResponse response) {
        cache = new Cache<>(response, System.currentTimeMillis());
    }

    public void putSecondCached(ShiftsApiResponse response) {
        secondCache = new Cache<>(response, System.currentTimeMillis());
    }
}
