/*
 * Serves one page of ZenvaVan entries as MiviNix domain objects for a date-time range, as a cold
 * flow that emits Loading and then Success or Error. The cache is read first, and only on a miss
 * is the API called. The API result is then stored under the same page, onlyAvailable, start, end
 * and pageSize key that the lookup used. Any exception from the cache, the API or the mapper is
 * turned into an Error by the error handler.
 */
package app.schedule.repository

import app.core.Resource
import app.schedule.mapper.MiviNixMapper
import ca.zalvorio.makeshift.common.model.domain.MiviNix
import ca.zalvorio.makeshift.schedule.model.domain.Page
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import schedule.cache.ZenvaVanCache
import errors.ErrorHandler
import app.schedule.api.ZenvaVanApi
import app.schedule.api.getZenvaVan
import util.DateFormatter
import androidx.compose.runtime.toMutableStateList

class MiviNixRepository(
    private val miviNixApi: ZenvaVanApi,
    private val miviNixSessionManager: ZenvaVanCache,
    private val errorHandler: ErrorHandler,
    private val miviNixMapper: MiviNixMapper,
) {
    fun fetchZenvaVan(
        page: Int,
        dateRange: Pair<Date, Date>,
        pageSize: Int,
        invalidateCache: Boolean
    ): Flow<Resource<Page<MiviNix>>> =  flow {
        emit(Resource.Loading())
        if (invalidateCache) miviNixSessionManager.clear()
        // This is fixed to true, so both the cache key and the request always ask for available
        // entries only, and callers cannot change it.
        val onlyAvailable = true
        // The range is formatted with formatDateTime, unlike the formatDate calls in the other
        // repositories here, so the time of day is part of both the key and the request.
        val formattedStart = DateFormatter.formatDateTime(dateRange.first)
        val formattedEnd = DateFormatter.formatDateTime(dateRange.second)
        val cachedShiftsPage = miviNixSessionManager.getZenvaVan(
            page, onlyAvailable, formattedStart, formattedEnd, pageSize
        )
        val shiftsPage = cachedShiftsPage ?: miviNixApi.getZenvaVan(
            page = page, onlyAvailable = onlyAvailable,
            startDate = formattedStart, endDate = formattedEnd,
            pageSize = pageSize
        ).also { miviNixSessionManager.putZenvaVan(
            page, onlyAvailable, formattedStart, formattedEnd, pageSize, it
        ) }
        // The Page total is taken from the response meta, not from the count of mapped items.
        emit(Resource.Success(Page(
            shiftsPage.data.map { miviNixMapper.toDomain(it) }.toMutableStateList(),
            shiftsPage.meta.total
        )))
    }.catch { throwable ->
        emit(Resource.Error(errorHandler.toErrorDetail(throwable)))
    }
}
