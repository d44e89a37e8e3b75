/*
 * Loads notifications on each collection of the flow: loading first, then the cached response or a
 * fresh one from NotificationApi, mapped entry by entry, then success.
 */
package app.dashboard.repository

import app.api.NotificationApi
import app.cache.NotificationsCache
import app.core.Resource
import app.model.Notification2 as Notification
import errors.ErrorHandler
import app.mapper.NotificationMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class NotificationRepository(
    private val notificationApi: NotificationApi,
    private val errorHandler: ErrorHandler,
    private val notificationMapper: NotificationMapper,
    private val notificationSessionManager: NotificationsCache,
) {

    fun observeNotifications(): Flow<Resource<List<Notification>>> =
        flow {
            emit(Resource.Loading<List<Notification>>())

            val notificationsApiResponse =
                notificationSessionManager.getCached()
                    ?: notificationApi.getNotifications().apply {
                        // Runs only on a cache miss; apply stores the response and hands back the
                        // same one.
                        notificationSessionManager.putCached(this)
                    }

            val notifications =
                notificationsApiResponse.data.map { notificationMapper.toNotification(it) }
            emit(Resource.Success(notifications))

        }.catch {
            // Loading has already been emitted, so a failure yields loading followed by error.
            emit(Resource.Error(errorHandler.toErrorDetail(it)))
        }

}
