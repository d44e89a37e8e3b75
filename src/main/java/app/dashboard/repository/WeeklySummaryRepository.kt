/*
 * Emits a loading state, then a weekly summary read from the session cache when one is stored, or
 * otherwise fetched from the API, written to the cache and mapped to the domain model. An
 * exception thrown by any of these steps is caught and emitted as an error state instead.
 */
package app.dashboard.repository

import app.cache.WeeklySummaryCache
import errors.ErrorHandler
import app.core.Resource
import remote.WeeklySummaryApi
import app.mapper.WeeklySummaryMapper
import app.model.WeeklySummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class WeeklySummaryRepository(
    private val weeklySummaryApi: WeeklySummaryApi,
    private val weeklySummaryMapper: WeeklySummaryMapper,
    private val errorHandler: ErrorHandler,
    private val weeklySummarySessionManager: WeeklySummaryCache
) {

    fun observeWeeklySummary(): Flow<Resource<WeeklySummary>> = flow {

        emit(Resource.Loading())

        // 1. Try cache first
        val cached = weeklySummarySessionManager.getCached()
        if (cached != null) {
            emit(Resource.Success(weeklySummaryMapper.toWeeklySummary(cached.data)))
            // Ends the flow here, so a cache hit never reaches the API call.
            return@flow
        }

        // 2. Hit API
        val response = weeklySummaryApi.fetchWeeklySummary()

        // 3. Cache response
        weeklySummarySessionManager.putCached(response)

        // 4. Map to domain
        val summary = weeklySummaryMapper.toWeeklySummary(response.data)

        emit(Resource.Success(summary))

    }.catch { e ->
        emit(Resource.Error(errorHandler.toErrorDetail(e)))
    }
}
