/*
 * Retrofit endpoint that counts exchanges in a shift-date range, filtered by state, eligibility
 * and one excluded user id. Callers that omit Kotlin default arguments go through
 * DefaultImpls.fetchExchangeCounts$default. That method substitutes the defaults selected by mask
 * bits and then calls the interface method.
 */
package app.schedule.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import ca.zalvorio.makeshift.schedule.model.remote.DataCountsApiResponse;

public interface ExchangeCountsApi {
    @GET("/api/public/v3/exchanges/count")
    Object fetchExchangeCounts(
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
            Continuation<? super DataCountsApiResponse> continuation
    );

    abstract class DefaultImpls {
        /**
         * Each mask bit marks one omitted argument by position: 1 makes startDate null, 2 makes
         * endDate null, 4 sets state to "new" and 8 sets eligible to true. userIdNotEqual has no
         * default. Example: mask 6 keeps startDate and eligible as given, sends endDate as null
         * and sets state to "new".
         */
        public static Object fetchExchangeCounts$default(
                ExchangeCountsApi exchangeCountsApi,
                String startDate, String endDate, String state,
                boolean eligible, long userIdNotEqual,
                Continuation continuation,
                int mask, Object handler
        ) {
            String fromDate;
            boolean isEligible;
            // A non-null handler means a super call, which this bridge refuses.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchExchangeCounts");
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
                state = "new";
            }
            if ((mask & 8) != 0) {
                isEligible = true;
            } else {
                isEligible = eligible;
            }
            return exchangeCountsApi.fetchExchangeCounts(fromDate, endDate, state, isEligible, userIdNotEqual, continuation);
        }
    }
}
