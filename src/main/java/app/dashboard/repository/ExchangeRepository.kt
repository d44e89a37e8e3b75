/*
 * Serves exchanges as a cold flow. Each collection emits loading, then uses the cached response
 * or, when the cache returns null, fetches from ExchangeApi and stores the result. It maps every
 * entry through ExchangeMapper and emits success, and any exception on that path becomes one error
 * emission.
 */
package app.dashboard.repository

import app.api.ExchangeApi
import app.cache.ExchangesCache
import app.core.Resource
import app.model.Exchange2 as Exchange
import errors.ErrorHandler
import app.mapper.ExchangeMapper
import date.format.DateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.Date

class ExchangeRepository(
    private val exchangeApi: ExchangeApi,
    private val errorHandler: ErrorHandler,
    private val exchangeMapper: ExchangeMapper,
    private val exchangeSessionManager: ExchangesCache,
) {

    fun observeExchanges(
        date: Date,
        offset: Long,
        length: Int
    ): Flow<Resource<List<Exchange>>> =
        flow {
            emit(Resource.Loading<List<Exchange>>())

            // A non-null cached response is used as is, whatever date, offset or length are
            // passed.
            val exchangesApiResponse = exchangeSessionManager.getCached() ?: exchangeApi.getExchanges(
                date = DateFormatter.formatForApi(date),
                offset = offset,
                length = length
            ).apply {
                exchangeSessionManager.putCached(this)
            }

            val exchanges = exchangesApiResponse.data.map { exchangeMapper.toExchange(it) }
            emit(Resource.Success(exchanges))

        }.catch {
            emit(Resource.Error(errorHandler.toErrorDetail(it)))
        }
}
