/*
 * Retrofit endpoint at /available_shifts that returns one page of ZenvaVan records between two
 * dates. It takes an as_schedulable filter and a sort key. DefaultImpls applies Kotlin default
 * arguments before the call.
 */
package app.schedule.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import ca.zalvorio.makeshift.schedule.model.remote.ZenvaVanApiResponse;

public interface ZenvaVanApi {
    @GET("/api/public/v3/available_shifts")
    Object fetchZenvaVan(
            @Query("page[size]")
            int pageSize,
            @Query("sort")
            String sort,
            @Query("filter[available_shift][as_schedulable]")
            boolean asSchedulable,
            @Query("filter[available_shift][date](ge)")
            String startDate,
            @Query("filter[available_shift][date](le)")
            String endDate,
            @Query("page[number]")
            int pageNumber,
            Continuation<? super ZenvaVanApiResponse> continuation
    );

    abstract class DefaultImpls {
        /**
         * The mask follows this method's own parameter order, which starts with pageSize. Bit 2
         * sets sort to "starts_at", bit 8 makes startDate null and bit 16 makes endDate null. Bits
         * 1, 4 and 32 are not read, so pageSize, asSchedulable and pageNumber always pass through.
         */
        public static Object fetchZenvaVan$default(
                ZenvaVanApi zenvaVanApi,
                int pageSize, String sort,
                boolean asSchedulable,
                String startDate, String endDate,
                int pageNumber,
                Continuation continuation,
                int mask,
                Object handler
        ) {
            String sortOrder;
            if (handler != null) {
                // A supplied handler means a super call, which throws.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchZenvaVan");
            }
            if ((mask & 2) != 0) {
                sortOrder = "starts_at";
            } else {
                sortOrder = sort;
            }
            if ((mask & 8) != 0) {
                startDate = null;
            }
            if ((mask & 16) != 0) {
                endDate = null;
            }
            return zenvaVanApi.fetchZenvaVan(pageSize, sortOrder, asSchedulable, startDate, endDate, pageNumber, continuation);
        }
    }
}
