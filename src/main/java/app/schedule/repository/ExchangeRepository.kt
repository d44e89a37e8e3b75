/*
 * Serves one page of exchanges for a date range as a cold flow: each collection emits Loading,
 * then a Success holding the mapped Page, or an Error built by the error handler if any step
 * throws. The cache is read first, and the API is called only when the cache returns null. Both
 * the cache lookup and the cache store use the same formatted dates, pageTime, offset and
 * pageSize.
 */
package app.schedule.repository

import app.core.Resource
import app.schedule.mapper.ExchangeMapper
import ca.zalvorio.makeshift.schedule.model.domain.Exchange
import ca.zalvorio.makeshift.schedule.model.domain.Page
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import schedule.cache.ExchangesCache
import errors.ErrorHandler
import app.schedule.api.ExchangesApi
import app.schedule.api.getExchanges
import util.DateFormatter
import androidx.compose.runtime.toMutableStateList

class ExchangeRepository(
    private val exchangeApi: ExchangesApi,
    private val errorHandler: ErrorHandler,
    private val exchangeMapper: ExchangeMapper,
    private val exchangeSessionManager: ExchangesCache,
) {
    fun fetchExchanges(
        dateRange: Pair<Date, Date>,
        pageTime: Long,
        offset: Int,
        pageSize: Int,
        invalidateCache: Boolean
    ): Flow<Resource<Page<Exchange>>> = flow<Resource<Page<Exchange>>> {
        emit(Resource.Loading())
        // Clearing runs before the lookup, so with invalidateCache set the lookup reads the cache
        // only after it has been cleared.
        if (invalidateCache) exchangeSessionManager.clear()
        val formattedStartDate = DateFormatter.formatDate(dateRange.first)
        val formattedEndDate = DateFormatter.formatDate(dateRange.second)
        val cachedExchanges = exchangeSessionManager.getExchanges(
            formattedStartDate, formattedEndDate, pageTime, offset, pageSize
        )
        val exchangesPage = cachedExchanges ?: exchangeApi.getExchanges(
            formattedStartDate,
            formattedEndDate,
            pageTime = pageTime,
            offset = offset,
            pageSize = pageSize
        ).also {
            // This entry is stored under the same arguments as the lookup above; if the two
            // differed, later calls would never hit it.
            exchangeSessionManager.putExchanges(
                formattedStartDate, formattedEndDate, pageTime, offset, pageSize, it
            )
        }
        // Cached and freshly fetched pages go through the same mapping, and the total comes from
        // the response meta, not from the number of items on this page.
        emit(Resource.Success(Page(
            exchangesPage.data.map { exchangeMapper.toDomain(it) }.toMutableStateList(),
            exchangesPage.meta.total
        )))
    }.catch { e ->
        emit(Resource.Error(errorHandler.toErrorDetail(e)))
    }
}
