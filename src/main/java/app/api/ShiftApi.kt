/*
 * Two suspending Retrofit calls share a fixed sort by start time and offset-limit paging. One
 * bounds the date on both sides, the other only from below.
 */
package app.api

import ca.zalvorio.makeshift.dashboard.data.remote.ShiftsApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The signed-in user's published shifts. Dates are yyyy-MM-dd; offset and length page the list.
 */
interface ShiftApi {
    /**
     * ge and le make both bounds inclusive, so passing the same date twice asks for a single day.
     */
    @GET("/api/public/v3/shifts?sort=starts_at")
    suspend fun getShiftsInRange(
        @Query("filter[shift][date](ge)") startDate: String,
        @Query("filter[shift][date](le)") endDate: String,
        @Query("page[offset]") offset: Long,
        @Query("page[limit]") length: Int
    ): ShiftsApiResponse

    /**
     * Shifts on or after date.
     */
    @GET("/api/public/v3/shifts?sort=starts_at")
    suspend fun getShifts(
        @Query("filter[shift][date](ge)") date: String,
        @Query("page[offset]") offset: Long,
        @Query("page[limit]") length: Int
    ): ShiftsApiResponse
}
