/*
 * Singleton store of ShiftsApiResponse pages keyed by ShiftParameters. putShifts records the
 * response with the current time, getShifts rebuilds the key from its five arguments and returns
 * the response only while its age is within the limit, and clear drops every entry.
 */
package schedule.cache;

import kotlin.jvm.internal.Intrinsics;

import ca.zalvorio.makeshift.common.model.domain.Cache;
import ca.zalvorio.makeshift.schedule.model.remote.ShiftsApiResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShiftsCache {
    public static final ShiftsCache INSTANCE = new ShiftsCache();
    /**
     * Static, so entries outlive any one caller and are shared process-wide.
     */
    private static Map entries = (Map)(new LinkedHashMap());
    public static final int DEFAULT_CAPACITY = 8;

    private ShiftsCache() {
    }

    public final void clear() {
        entries.clear();
    }

    public final ShiftsApiResponse getShifts(String startsAfter, String startsBefore, long userId, int size, int pageNumber) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        ShiftParameters key = new ShiftParameters(startsAfter, startsBefore, userId, size, pageNumber);
        Cache cachedResponse = (Cache)entries.get(key);

        // Nothing stored for this key gives null.
        if (cachedResponse == null) {
            return null;
        } else {
            // cached entries expire after 15 minutes
            return System.currentTimeMillis() - cachedResponse.getTimestamp() > 900000L ? null : (ShiftsApiResponse)cachedResponse.getItem();
        }
    }

    public final void putShifts(String startsAfter, String startsBefore, long userId, int size, int pageNumber, ShiftsApiResponse response) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        Intrinsics.checkNotNullParameter(response, "response");
        ShiftParameters key = new ShiftParameters(startsAfter, startsBefore, userId, size, pageNumber);
        // Replaces any entry for an equal key.
        entries.put(key, new Cache(response, System.currentTimeMillis()));
    }
}
