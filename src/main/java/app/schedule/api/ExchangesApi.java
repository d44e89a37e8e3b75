/*
 * Retrofit endpoint that lists one page of exchanges over a shift-date range. It filters by state,
 * eligibility and one excluded user, and takes a sort key. DefaultImpls fills in omitted Kotlin
 * default arguments before calling fetchExchanges.
 */
package app.schedule.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import ca.zalvorio.makeshift.schedule.model.remote.ExchangesApiResponse;

public interface ExchangesApi {
    @GET("/api/public/v3/exchanges")
    Object fetchExchanges(
            @Query("filter[exchange][shift_date](ge)")
            String startDate,
            @Query("filter[exchange][shift_date](le)")
            String endDate,
            @Query("filter[exchange][state]")
            String state,
            @Query("filter[exchange][eligible]")
            boolean eligible,
            @Query("filter[exchange][user_id](ne)")
            long userIdNotEqual,
            @Query("page[size]")
            int pageSize,
            @Query("page[number]")
            int pageNumber,
            @Query("sort")
            String sort,
            Continuation<? super ExchangesApiResponse> continuation
    );

    abstract class DefaultImpls {
        /**
         * Mask bits follow parameter position. Bits 1 and 2 null the start and end dates, which
         * Retrofit then leaves out of the query. Bit 4 sets state to "new", 8 sets eligible to
         * true and 128 sets sort to "shift_starts_at". userIdNotEqual, pageSize and pageNumber
         * have no default and pass through whatever the mask.
         */
        public static Object fetchExchanges$default(
                ExchangesApi exchangesApi,
                String startDate, String endDate, String state, boolean eligible, long userIdNotEqual,
                int pageSize,
                int pageNumber,
                String sort, Continuation continuation, int mask, Object handler
        ) {
            String fromDate;
            boolean isEligible;
            String exchangeState;
            // A non-null handler signals a super call, which is rejected.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchExchanges");
            }
            if ((mask & 1) != 0) {
                fromDate = null;
            } else {
                fromDate = startDate;
            }
            if ((mask & 2) != 0) {
                endDate = null;
            }
            if ((mask & 4) != 0) {
                exchangeState = "new";
            } else {
                exchangeState = state;
            }
            if ((mask & 8) != 0) {
                isEligible = true;
            } else {
                isEligible = eligible;
            }
            // Example: mask 132 is 128 plus 4, giving state "new" and sort "shift_starts_at" with
            // every other argument unchanged.
            if ((mask & 128) != 0) {
                sort = "shift_starts_at";
            }
            return exchangesApi.fetchExchanges(fromDate, endDate, exchangeState, isEligible, userIdNotEqual, pageSize, pageNumber, sort, continuation);
        }
    }
}
