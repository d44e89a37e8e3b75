/*
 * One suspending Retrofit call fetches public announcements, ordered by whatever sort attribute is
 * passed in.
 */
package api

import ca.zalvorio.makeshift.dashboard.data.remote.AnnouncementsApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AnnouncementApi {
    /**
     * sort is an attribute name, "-" first for descending, e.g. "-created_at" for newest first.
     */
    @GET("/api/public/v3/announcements")
    suspend fun getAnnouncements(
        @Query("sort") sort: String
    ): AnnouncementsApiResponse
}
