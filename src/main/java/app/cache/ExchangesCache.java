/*
 * Caches the newest exchanges response for up to fifteen minutes. The slot is static, so
 * clearCached and the singleton's instance methods share it.
 */
package app.cache;

import ca.zalvorio.makeshift.common.model.domain.Cache;
import ca.zalvorio.makeshift.dashboard.data.remote.ExchangesApiResponse;

final public class ExchangesCache {
    public static final ExchangesCache INSTANCE = new ExchangesCache();

    public static final int CAPACITY = 8;

    private static Cache<ExchangesApiResponse> cache = new Cache<>(null, 0L);

    private ExchangesCache() {
    }

    public static void clearCached() {
        cache = new Cache<>(null, 0L);
    }

    public ExchangesApiResponse getCached() {
        // A read more than 900000 ms after the stored time gives null. A put restamps the slot
        // with the current time.
        if (System.currentTimeMillis() - cache.getTimestamp() > 15 * 60 * 1000) {
            return null;
        }
        return cache.getItem();
    }

    public void putCached(ExchangesApiResponse response) {
        cache = new Cache<>(response, System.currentTimeMillis());
    }
}
