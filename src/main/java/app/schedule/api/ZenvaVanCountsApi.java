/*
 * Retrofit endpoint at /available_shifts/count that counts ZenvaVan records for a date range and
 * an as_schedulable flag. DefaultImpls applies Kotlin default arguments before delegating.
 */
package app.schedule.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import ca.zalvorio.makeshift.schedule.model.remote.DataCountsApiResponse;

public interface ZenvaVanCountsApi {
    @GET("/api/public/v3/available_shifts/count")
    Object fetchZenvaVanCounts(
            @Query("filter[available_shift][date](ge)")
            String startDate,
            @Query("filter[available_shift][date](le)")
            String endDate,
            @Query("filter[available_shift][as_schedulable]")
            boolean asSchedulable,
            Continuation<? super DataCountsApiResponse> continuation
    );

    abstract class DefaultImpls {
        /**
         * Every parameter here can be defaulted: bit 1 makes startDate null, bit 2 makes endDate
         * null and bit 4 sets asSchedulable to true. Example: mask 7 requests counts with no date
         * filters and as_schedulable true, since Retrofit drops null query values.
         */
        public static Object fetchZenvaVanCounts$default(
                ZenvaVanCountsApi zenvaVanCountsApi,
                String startDate,
                String endDate,
                boolean asSchedulable,
                Continuation continuation,
                int mask,
                Object handler
        ) {
            boolean schedulable;
            // A non-null handler means a super call, which is rejected.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchZenvaVanCounts");
            }
            if ((mask & 1) != 0) {
                startDate = null;
            }
            if ((mask & 2) != 0) {
                endDate = null;
            }
            if ((mask & 4) != 0) {
                schedulable = true;
            } else {
                schedulable = asSchedulable;
            }
            return zenvaVanCountsApi.fetchZenvaVanCounts(startDate, endDate, schedulable, continuation);
        }
    }
}
