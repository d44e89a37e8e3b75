/*
 * Turns the repository's announcement stream into a stream of display items. Loading and Error are
 * passed on as new values of the same kind, and each Success list is mapped item by item with the
 * display mapper.
 */
package app.dashboard

import app.core.Resource
import app.dashboard.repository.AnnouncementRepository
import app.model.AnnouncementUiState as ExchangeDisplayItem
import app.mapper.ExchangeDisplayMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AnnouncementUseCase(
    private val announcementRepository: AnnouncementRepository,
    private val announcementUiMapper: ExchangeDisplayMapper
) {
    suspend fun observeAnnouncements(
        refresh: Boolean
    ): Flow<Resource<List<ExchangeDisplayItem>>> = flow {
        announcementRepository.fetchAnnouncements(refresh)
            .collect { resource ->
                when (resource) {
                    is Resource.Loading -> emit(Resource.Loading())
                    is Resource.Success -> {
                        // A null data list stays null in the emitted Success rather than becoming
                        // empty, so consumers must handle a Success with no data.
                        val mapped = resource.data?.map { model ->
                            announcementUiMapper.toDisplayItem(model)
                        }
                        emit(Resource.Success(mapped))
                    }
                    is Resource.Error -> emit(Resource.Error(resource.error))
                }
            }
    }
}
