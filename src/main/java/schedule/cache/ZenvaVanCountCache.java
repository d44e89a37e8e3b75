/*
 * Singleton cache of DataCountsApiResponse results keyed only by the two range strings through
 * ZenvaVanCountParameters; no user id or paging is part of the key. putZenvaVanCount stores with
 * the current time, and getZenvaVanCount returns the response while within the age limit and null
 * otherwise.
 */
package schedule.cache;

import kotlin.jvm.internal.Intrinsics;

import ca.zalvorio.makeshift.common.model.domain.Cache;
import ca.zalvorio.makeshift.schedule.model.remote.DataCountsApiResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ZenvaVanCountCache {
    public static final ZenvaVanCountCache INSTANCE = new ZenvaVanCountCache();
    /**
     * Static and shared; clear empties it.
     */
    private static Map entries = (Map)(new LinkedHashMap());
    public static final int DEFAULT_CAPACITY = 8;

    private ZenvaVanCountCache() {
    }

    public final void clear() {
        entries.clear();
    }

    public final DataCountsApiResponse getZenvaVanCount(String startsAfter, String startsBefore) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        ZenvaVanCountParameters key = new ZenvaVanCountParameters(startsAfter, startsBefore);
        Cache cachedResponse = (Cache)entries.get(key);
        // No entry for these two strings gives null.
        if (cachedResponse == null) {
            return null;
        } else {
            // cached entries expire after 15 minutes
            return System.currentTimeMillis() - cachedResponse.getTimestamp() > 900000L ? null : (DataCountsApiResponse)cachedResponse.getItem();
        }
    }

    public final void putZenvaVanCount(String startsAfter, String startsBefore, DataCountsApiResponse response) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        Intrinsics.checkNotNullParameter(response, "response");
        ZenvaVanCountParameters key = new ZenvaVanCountParameters(startsAfter, startsBefore);
        // Overwrites an entry for the same pair of strings, resetting its age.
        entries.put(key, new Cache(response, System.currentTimeMillis()));
    }
}
