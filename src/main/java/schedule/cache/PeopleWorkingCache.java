/*
 * Singleton cache holding ShiftsApiResponse pages for PeopleWorkingParameters keys made of two
 * range strings, an excluded user id, a size and a page number. putPeopleWorking stores a response
 * with the current time, and getPeopleWorking returns it while fresh and null otherwise. It shares
 * its response type with ShiftsCache but keeps its own separate map.
 */
package schedule.cache;

import kotlin.jvm.internal.Intrinsics;

import ca.zalvorio.makeshift.common.model.domain.Cache;
import ca.zalvorio.makeshift.schedule.model.remote.ShiftsApiResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PeopleWorkingCache {
    public static final PeopleWorkingCache INSTANCE = new PeopleWorkingCache();
    /**
     * Static map, so all callers see the same entries until clear runs.
     */
    private static Map entries = (Map)(new LinkedHashMap());
    public static final int DEFAULT_CAPACITY = 8;

    private PeopleWorkingCache() {
    }

    public final void clear() {
        entries.clear();
    }

    public final ShiftsApiResponse getPeopleWorking(String startsAfter, String startsBefore, long userIdNotEqualTo, int size, int pageNumber) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        PeopleWorkingParameters key = new PeopleWorkingParameters(startsAfter, startsBefore, userIdNotEqualTo, size, pageNumber);
        Cache cachedResponse = (Cache)entries.get(key);

        // Absent key gives null.
        if (cachedResponse == null) {
            return null;
        } else {
            // cached entries expire after 15 minutes
            return System.currentTimeMillis() - cachedResponse.getTimestamp() > 900000L ? null : (ShiftsApiResponse)cachedResponse.getItem();
        }
    }

    public final void putPeopleWorking(String startsAfter, String startsBefore, long userIdNotEqualTo, int size, int pageNumber, ShiftsApiResponse response) {
        Intrinsics.checkNotNullParameter(startsAfter, "startsAfter");
        Intrinsics.checkNotNullParameter(startsBefore, "startsBefore");
        Intrinsics.checkNotNullParameter(response, "response");
        PeopleWorkingParameters key = new PeopleWorkingParameters(startsAfter, startsBefore, userIdNotEqualTo, size, pageNumber);
        // Putting again for an equal key replaces the response and restarts its age.
        entries.put(key, new Cache(response, System.currentTimeMillis()));
    }
}
