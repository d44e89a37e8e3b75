/*
 * Maps a stream of weekly summary resources into UI state. Loading and Error pass through, and a
 * Success payload is converted with the use case's mapper.
 */
package app.dashboard

import app.core.Resource
import app.model.WeeklySummary
import app.model.WeeklySummaryUiState
import kotlinx.coroutines.flow.FlowCollector

internal class WeeklySummaryCollector(
    private val downstream: FlowCollector<Resource<WeeklySummaryUiState>>,
    private val useCase: WeeklySummaryUseCase
) : FlowCollector<Resource<WeeklySummary>> {
    override suspend fun emit(value: Resource<WeeklySummary>) {
        when (value) {
            is Resource.Loading -> downstream.emit(Resource.Loading())
            is Resource.Success -> {
                // Null data skips the mapper and is sent on as Success(null).
                val weeklySummary =
                    value.data?.let { useCase.weeklySummaryUiMapper.toWeeklySummaryItem(it) }
                downstream.emit(Resource.Success(weeklySummary))
            }

            is Resource.Error -> downstream.emit(Resource.Error(value.error))
        }
    }
}
