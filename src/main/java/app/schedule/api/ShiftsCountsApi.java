/*
 * Retrofit endpoint returning shift counts for one user over a date range. DefaultImpls supplies
 * Kotlin default arguments before delegating to the interface method.
 */
package app.schedule.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import ca.zalvorio.makeshift.schedule.model.remote.DataCountsApiResponse;

public interface ShiftsCountsApi {
    @GET("/api/public/v3/shifts/count")
    Object fetchShiftsCounts(
            @Query("filter[shift][published]")
            boolean publishedShiftsFilter,
            @Query("filter[shift][date](ge)")
            String startDate,
            @Query("filter[shift][date](le)")
            String endDate,
            @Query("filter[shift][user_id]")
            long userId,
            Continuation<? super DataCountsApiResponse> continuation
    );

    abstract class DefaultImpls {
        /**
         * Bits 1, 2 and 4 of the mask stand for the first three arguments; userId is never
         * defaulted.
         */
        public static Object fetchShiftsCounts$default(
                ShiftsCountsApi shiftsCountsApi,
                boolean publishedShiftsFilter, String startDate, String endDate,
                long userId,
                Continuation continuation, int mask, Object handler
        ) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchShiftsCounts");
            }
            // published starts at true and keeps that value only when bit 1 is set; otherwise the
            // caller's flag wins. Example: mask 1 gives true, while mask 6 keeps the passed flag
            // and nulls both dates.
            boolean published = true;
            if ((mask & 1) == 0) {
                published = publishedShiftsFilter;
            }
            if ((mask & 2) != 0) {
                startDate = null;
            }
            if ((mask & 4) != 0) {
                endDate = null;
            }
            return shiftsCountsApi.fetchShiftsCounts(published, startDate, endDate, userId, continuation);
        }
    }
}
