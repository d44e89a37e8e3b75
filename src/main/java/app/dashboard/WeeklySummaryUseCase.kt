/*
 * Exposes the weekly summary as UI state: a flow builder collects the repository stream and routes
 * each emission through WeeklySummaryCollector.
 */
package app.dashboard

import app.core.Resource
import app.dashboard.repository.WeeklySummaryRepository
import app.mapper.WeeklySummaryItemMapper
import app.model.WeeklySummaryUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The mapper is internal so that the collector can reach it through this use case.
 */
class WeeklySummaryUseCase(
    private val weeklySummaryRepository: WeeklySummaryRepository,
    internal val weeklySummaryUiMapper: WeeklySummaryItemMapper
) {
    suspend fun observeWeeklySummary(): Flow<Resource<WeeklySummaryUiState>> = flow {
        weeklySummaryRepository.observeWeeklySummary().collect(WeeklySummaryCollector(this, this@WeeklySummaryUseCase))
    }
}
