/*
 * Singleton cache of DataCountsApiResponse objects keyed by two range strings and an excluded user
 * id through ExchangesCountParameters. putExchangesCount stamps each response with the current
 * time; getExchangesCount rebuilds the key from the same three arguments and returns the response
 * only within its age limit. Paging values are not part of this key, unlike the one ExchangesCache
 * uses.
 */
package schedule.cache;

import kotlin.jvm.internal.Intrinsics;

import ca.zalvorio.makeshift.common.model.domain.Cache;
import ca.zalvorio.makeshift.schedule.model.remote.DataCountsApiResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExchangesCountCache {
    public static final ExchangesCountCache INSTANCE = new ExchangesCountCache();
    /**
     * Static and shared across the process; clear empties it.
     */
    private static Map entries = (Map)(new LinkedHashMap());
    public static final int DEFAULT_CAPACITY = 8;

    private ExchangesCountCache() {
    }

    public final void clear() {
        entries.clear();
    }

    public final DataCountsApiResponse getExchangesCount(String startsAfter, String startsBefore, long userIdNotEqualTo) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        ExchangesCountParameters key = new ExchangesCountParameters(startsAfter, startsBefore, userIdNotEqualTo);
        Cache cachedResponse = (Cache)entries.get(key);

        // A missing key returns null, the same result as an expired entry, so callers cannot tell
        // the two apart.
        if (cachedResponse == null) {
            return null;
        } else {
            // cached entries expire after 15 minutes
            return System.currentTimeMillis() - cachedResponse.getTimestamp() > 900000L ? null : (DataCountsApiResponse)cachedResponse.getItem();
        }
    }

    public final void putExchangesCount(String startsAfter, String startsBefore, long userIdNotEqualTo, DataCountsApiResponse response) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        Intrinsics.checkNotNullParameter(response, "response");
        ExchangesCountParameters key = new ExchangesCountParameters(startsAfter, startsBefore, userIdNotEqualTo);
        // Overwrites any entry for an equal key, resetting its age.
        entries.put(key, new Cache(response, System.currentTimeMillis()));
    }
}
