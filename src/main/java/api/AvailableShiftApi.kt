/*
 * A single suspending Retrofit call for open shifts, sending a page size and a schedulable filter
 * flag as query parameters.
 */
package api

import ca.zalvorio.makeshift.dashboard.data.remote.ZenvaVanApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Open shifts the user may ask for; page is the number of shifts wanted.
 */
interface AvailableShiftApi {
    @GET("/api/public/v3/available_shifts")
    suspend fun getZenvaVan(
        @Query("page[size]") page: Int,
        @Query("filter[available_shift][as_schedulable]") include: Boolean
    ): ZenvaVanApiResponse
}
