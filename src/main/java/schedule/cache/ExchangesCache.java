/*
 * Process-wide singleton mapping ExchangeParameters keys to timestamped ExchangesApiResponse
 * entries. putExchanges builds a key from its arguments and stores the response with the current
 * time; getExchanges builds the same key and returns the response only while it is fresh. clear
 * empties the map.
 */
package schedule.cache;

import kotlin.jvm.internal.Intrinsics;

import ca.zalvorio.makeshift.common.model.domain.Cache;
import ca.zalvorio.makeshift.schedule.model.remote.ExchangesApiResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExchangesCache {
    public static final ExchangesCache INSTANCE = new ExchangesCache();
    /**
     * Static map shared by every caller through INSTANCE; keys are ExchangeParameters and values
     * are Cache wrappers.
     */
    private static Map entries = (Map)(new LinkedHashMap());
    public static final int DEFAULT_CAPACITY = 8;

    private ExchangesCache() {
    }

    public final void clear() {
        entries.clear();
    }

    public final ExchangesApiResponse getExchanges(String startsAfter, String startsBefore, long userIdNotEqualTo, int pageSize, int pageNumber) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        ExchangeParameters key = new ExchangeParameters(startsAfter, startsBefore, userIdNotEqualTo, pageSize, pageNumber);
        Cache cachedResponse = (Cache)entries.get(key);

        // No entry for this exact combination of arguments, so a miss.
        if (cachedResponse == null) {
            return null;
        } else {
            // cached entries expire after 15 minutes
            return System.currentTimeMillis() - cachedResponse.getTimestamp() > 900000L ? null : (ExchangesApiResponse)cachedResponse.getItem();
        }
    }

    public final void putExchanges(String startsAfter, String startsBefore, long userIdNotEqualTo, int pageSize, int pageNumber, ExchangesApiResponse response) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        Intrinsics.checkNotNullParameter(response, "response");
        ExchangeParameters key = new ExchangeParameters(startsAfter, startsBefore, userIdNotEqualTo, pageSize, pageNumber);
        // A later put with an equal key replaces the earlier entry and its timestamp.
        entries.put(key, new Cache(response, System.currentTimeMillis()));
    }
}
