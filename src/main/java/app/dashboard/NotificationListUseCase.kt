/*
 * Exposes notifications as UI state: the repository flow is collected inside a flow builder, and
 * each emission passes through NotificationCollector to be mapped.
 */
package app.dashboard

import app.core.Resource
import app.dashboard.repository.NotificationRepository
import app.mapper.NotificationItemMapper
import app.model.NotificationUiState as NotificationItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotificationListUseCase(
    private val notificationRepository: NotificationRepository,
    internal val notificationUiMapper: NotificationItemMapper
) {
    suspend fun observeNotifications(): Flow<Resource<List<NotificationItem>>> = flow {
        // Nothing runs until the returned flow is collected, and each collection starts a new
        // collection of the repository flow.
        notificationRepository.observeNotifications().collect(NotificationCollector(this, this@NotificationListUseCase))
    }
}
