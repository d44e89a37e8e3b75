/*
 * Singleton cache of DataCountsApiResponse results keyed by ShiftsCountParameters, which hold two
 * range strings and a user id with no paging values. putShiftsCount stamps each response with the
 * current time; getShiftsCount returns it only within the age limit and null otherwise. clear
 * empties the shared static map.
 */
package schedule.cache;

import kotlin.jvm.internal.Intrinsics;

import ca.zalvorio.makeshift.common.model.domain.Cache;
import ca.zalvorio.makeshift.schedule.model.remote.DataCountsApiResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShiftsCountCache {
    public static final ShiftsCountCache INSTANCE = new ShiftsCountCache();
    /**
     * Shared static map keyed by ShiftsCountParameters.
     */
    private static Map entries = (Map)(new LinkedHashMap());
    public static final int DEFAULT_CAPACITY = 8;

    private ShiftsCountCache() {
    }

    public final void clear() {
        entries.clear();
    }

    public final DataCountsApiResponse getShiftsCount(String startsAfter, String startsBefore, long userId) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        ShiftsCountParameters key = new ShiftsCountParameters(startsAfter, startsBefore, userId);
        Cache cachedResponse = (Cache)entries.get(key);

        // An unknown key and an expired entry both give null.
        if (cachedResponse == null) {
            return null;
        } else {
            // cached entries expire after 15 minutes
            return System.currentTimeMillis() - cachedResponse.getTimestamp() > 900000L ? null : (DataCountsApiResponse)cachedResponse.getItem();
        }
    }

    public final void putShiftsCount(String startsAfter, String startsBefore, long userId, DataCountsApiResponse response) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        Intrinsics.checkNotNullParameter(response, "response");
        ShiftsCountParameters key = new ShiftsCountParameters(startsAfter, startsBefore, userId);
        // An equal key overwrites the entry, resetting its timestamp.
        entries.put(key, new Cache(response, System.currentTimeMillis()));
    }
}
