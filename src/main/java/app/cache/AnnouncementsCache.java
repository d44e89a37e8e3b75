/*
 * Keeps the latest announcements response for fifteen minutes in one static slot, which the
 * singleton's get and put and the static clearCached all share.
 */
package app.cache;

import ca.zalvorio.makeshift.common.model.domain.Cache;
import ca.zalvorio.makeshift.dashboard.data.remote.AnnouncementsApiResponse;

/**
 * Caches announcements response.
 */
public final class AnnouncementsCache {
    public static final AnnouncementsCache INSTANCE = new AnnouncementsCache();

    public static final int CAPACITY = 8;

    private static Cache<AnnouncementsApiResponse> cache = new Cache<>(null, 0L);

    private AnnouncementsCache() {
    }

    public static void clearCached() {
        cache = new Cache<>(null, 0L);
    }

    public AnnouncementsApiResponse getCached() {
        // The limit is 15 * 60 * 1000 = 900000 ms. The zero timestamp set at startup or by
        // clearCached is always past it, so reads yield null until a put.
        if (System.currentTimeMillis() - cache.getTimestamp() > 15 * 60 * 1000) {
            return null;
        }
        return cache.getItem();
    }

    public void putCached(AnnouncementsApiResponse response) {
        cache = new Cache<>(response, System.currentTimeMillis());
    }
}
