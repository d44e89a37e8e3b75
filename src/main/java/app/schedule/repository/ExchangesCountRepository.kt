/*
 * Returns per-date exchange counts for one department over a date range as a flow of Resource
 * states. It checks a cache keyed by formatted start date, end date and id before calling the API,
 * and stores the raw response there. Failures are emitted as Error.
 */
package app.schedule.repository

import app.core.Resource
import schedule.cache.ExchangesCountCache
import app.schedule.api.ExchangeCountsApi
import app.schedule.api.fetchCounts
import errors.ErrorHandler
import util.DateFormatter
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ExchangesCountRepository(
    private val exchangesCountsApi: ExchangeCountsApi,
    private val exchangesCountSessionManager: ExchangesCountCache,
    private val errorHandler: ErrorHandler,
) {
    fun observeCounts(
        dateRange: Pair<Date, Date>,
        id: Long,
        forceRefresh: Boolean,
    ): Flow<Resource<Map<String, Int>>> = flow {
        emit(Resource.Loading())
        // When forceRefresh is set, the cache is cleared before the lookup below.
        if (forceRefresh) exchangesCountSessionManager.clear()
        // The dates are formatted once and used for both the cache key and the API parameters, so
        // the stored entry matches later lookups.
        val startDate = DateFormatter.formatDate(dateRange.first)
        val endDate = DateFormatter.formatDate(dateRange.second)
        val response = exchangesCountSessionManager.getExchangesCount(startDate, endDate, id) ?: exchangesCountsApi
            .fetchCounts(startDate = startDate, endDate = endDate, departmentId = id)
            .also { exchangesCountSessionManager.putExchangesCount(startDate, endDate, id, it) }
        // Keys are trimmed, so "a " becomes "a". If two keys trim to the same text, mapKeys keeps
        // the later entry's value.
        emit(Resource.Success(response.data.attributes.countsByDate.mapKeys { it.key.trim() }))
    }.catch { t -> emit(Resource.Error(errorHandler.toErrorDetail(t))) }
}
