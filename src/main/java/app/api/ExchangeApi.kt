/*
 * One suspending Retrofit call. The state, eligibility and sort filters are fixed in the path,
 * while the start date and paging come from the arguments.
 */
package app.api

import ca.zalvorio.makeshift.dashboard.data.remote.ExchangesApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Shifts other users offer that the signed-in user may take, from date on.
 */
interface ExchangeApi {
    @GET("/api/public/v3/exchanges?filter[exchange][state]=new&filter[exchange][eligible]=true&sort=shift_starts_at")
    suspend fun getExchanges(
        @Query("filter[exchange][shift_date](ge)") date: String,
        @Query("page[offset]") offset: Long,
        @Query("page[limit]") length: Int
    ): ExchangesApiResponse
}
