/*
 * One suspending Retrofit GET returns the notifications, taking no query parameters.
 */
package app.api

import ca.zalvorio.makeshift.dashboard.data.remote.NotificationsApiResponse
import retrofit2.http.GET

interface NotificationApi {
    @GET("/api/public/v3/notifications")
    suspend fun getNotifications(): NotificationsApiResponse
}
