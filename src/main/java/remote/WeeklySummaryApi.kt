/*
 * Declares one Retrofit endpoint whose suspend function runs the GET inside a coroutine and
 * returns the parsed weekly summary.
 */
package remote

import ca.zalvorio.makeshift.dashboard.data.remote.WeeklySummaryApiResponse
import retrofit2.http.GET

/**
 * Shifts and hours of the current week: scheduled, worked and remaining.
 */
interface WeeklySummaryApi {
    @GET("/api/public/v3/weekly_summary")
    suspend fun fetchWeeklySummary(): WeeklySummaryApiResponse
}
