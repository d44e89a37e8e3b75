/*
 * Turns a repository stream of notifications into UI items. Each incoming Resource is sent
 * downstream in the same state, and Success data is mapped item by item through the use case's
 * mapper.
 */
package app.dashboard

import app.core.Resource
import app.model.Notification2 as Notification
import app.model.NotificationUiState as NotificationItem
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationCollector(
    private val downstream: FlowCollector<Resource<List<NotificationItem>>>,
    private val useCase: NotificationListUseCase
) : FlowCollector<Resource<List<Notification>>> {
    override suspend fun emit(value: Resource<List<Notification>>) {
        when (value) {
            is Resource.Loading -> downstream.emit(Resource.Loading())
            is Resource.Success -> {
                // A null list stays null rather than becoming empty, so downstream receives
                // Success(null).
                val notifications = value.data?.map { useCase.notificationUiMapper.toNotificationItem(it) }
                downstream.emit(Resource.Success(notifications))
            }

            is Resource.Error -> downstream.emit(Resource.Error(value.error))
        }
    }
}
