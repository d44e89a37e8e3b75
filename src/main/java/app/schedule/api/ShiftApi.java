/*
 * Retrofit endpoint that pages through one user's shifts in a date range, filtered by published
 * state and ordered by a sort key. DefaultImpls applies Kotlin default arguments before making the
 * real call.
 */
package app.schedule.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import ca.zalvorio.makeshift.schedule.model.remote.ShiftsApiResponse;

public interface ShiftApi {
    @GET("/api/public/v3/shifts")
    Object fetchShifts(
            @Query("filter[shift][published]")
            boolean publishedShiftsFilter,
            @Query("filter[shift][date](ge)")
            String startDate,
            @Query("filter[shift][date](le)")
            String endDate,
            @Query("filter[shift][user_id]")
            long userId,
            @Query("page[number]")
            int pageNumber,
            @Query("page[size]")
            int pageSize,
            @Query("sort")
            String sort,
            Continuation<? super ShiftsApiResponse> continuation
    );

    abstract class DefaultImpls {
        /**
         * Mask bits by parameter position: 1 sets publishedShiftsFilter to true, 2 makes startDate
         * null, 4 makes endDate null and 64 sets sort to "starts_at". userId, pageNumber and
         * pageSize are always taken as passed. Example: mask 65 requests published shifts sorted
         * by starts_at over the given dates.
         */
        public static Object fetchShifts$default(
                ShiftApi shiftApi,
                boolean publishedShiftsFilter, String startDate, String endDate,
                long userId,
                int pageNumber,
                int pageSize,
                String sort,
                Continuation continuation, int mask, Object handler
        ) {
            String sortOrder;
            boolean published;
            // Super calls carry a non-null handler and are rejected here.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchShifts");
            }
            if ((mask & 1) != 0) {
                published = true;
            } else {
                published = publishedShiftsFilter;
            }
            if ((mask & 2) != 0) {
                startDate = null;
            }
            if ((mask & 4) != 0) {
                endDate = null;
            }
            if ((mask & 64) != 0) {
                sortOrder = "starts_at";
            } else {
                sortOrder = sort;
            }
            return shiftApi.fetchShifts(published, startDate, endDate, userId, pageNumber, pageSize, sortOrder, continuation);
        }
    }
}
