/*
 * Produces per-date ZenvaVan counts for a date range as a cold flow: it emits Loading, then a
 * Success holding a map from date key to count, or an Error if any step throws. The response is
 * read from the cache by the formatted start and end dates. Only on a miss is it fetched from the
 * API and stored under that same pair.
 */
package app.schedule.repository

import app.core.Resource
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import schedule.cache.ZenvaVanCountCache
import errors.ErrorHandler
import app.schedule.api.ZenvaVanCountsApi
import app.schedule.api.getZenvaVanCount
import util.DateFormatter

class ZenvaVanCountRepository(
    private val zenvaVanCountsApi: ZenvaVanCountsApi,
    private val zenvaVanCountSessionManager: ZenvaVanCountCache,
    private val errorHandler: ErrorHandler,
){
    fun fetchZenvaVanCounts(
        dateRange: Pair<Date, Date>,
        invalidateCache: Boolean,
    ): Flow<Resource<Map<String, Int>>> = flow<Resource<Map<String, Int>>> {
        emit(Resource.Loading())
        // Clearing comes before the lookup, so with invalidateCache set the lookup runs against
        // the cache only after the clear.
        if (invalidateCache) zenvaVanCountSessionManager.clear()
        val formattedDateStart = DateFormatter.formatDate(dateRange.first)
        val formattedDateEnd = DateFormatter.formatDate(dateRange.second)
        val cachedResponse = zenvaVanCountSessionManager.getZenvaVanCount(
            formattedDateStart, formattedDateEnd
        )
        val zenvaVanCountResponse = cachedResponse ?:
        zenvaVanCountsApi.getZenvaVanCount(
            formattedDateStart, formattedDateEnd
        ).also {
            zenvaVanCountSessionManager.putZenvaVanCount(
                formattedDateStart, formattedDateEnd, it
            )
        }
        val data = zenvaVanCountResponse.data
        val countsByDate = data.attributes.countsByDate
        emit(Resource.Success(
            countsByDate.entries.associate { it.key.trim() to it.value }
        ))
    }.catch { throwable ->
        emit(Resource.Error(errorHandler.toErrorDetail(throwable)))
    }
}
