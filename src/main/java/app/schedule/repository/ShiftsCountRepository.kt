/*
 * Loads per-date shift counts for one employee over a date range as a cold flow. It follows the
 * same Loading, cache-or-API, then Success or Error sequence as the paged shift lookup, but the
 * cache key is only the formatted start date, end date and employee id. The string-keyed counts
 * are converted to LocalDate keys before Success is emitted.
 */
package app.schedule.repository

import app.schedule.api.ShiftsCountsApi
import app.schedule.api.fetchShiftsCounts
import schedule.cache.ShiftsCountCache
import ca.zalvorio.makeshift.schedule.model.remote.DataCountsApiResponse
import app.core.Resource
import errors.ErrorHandler
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import util.DateFormatter
import org.threeten.bp.LocalDate

class ShiftsCountRepository(
    private val shiftsCountsApi: ShiftsCountsApi,
    private val shiftsCountSessionManager: ShiftsCountCache,
    private val errorHandler: ErrorHandler
) {

    fun fetchCounts(
        id: Long,
        dateRange: Pair<Date, Date>,
        forceRefresh: Boolean
    ): Flow<Resource<Map<LocalDate, Int>>> = flow {
        emit(Resource.Loading())

        // Clearing happens before the lookup, so a forced refresh always reaches the API for this
        // collection.
        if (forceRefresh) shiftsCountSessionManager.clear()

        // Cached response if present, otherwise fetched from the API and cached
        val resp: DataCountsApiResponse =
            shiftsCountSessionManager.getShiftsCount(
                DateFormatter.formatCountDate(dateRange.first),
                DateFormatter.formatCountDate(dateRange.second),
                id
            ) ?: run {
                // Runs only on a cache miss. The response is stored under the same three values
                // used for the request, so a later collection with an equal range and id is served
                // from the cache.
                shiftsCountsApi.fetchShiftsCounts(
                    startDate = DateFormatter.formatCountDate(dateRange.first),
                    endDate = DateFormatter.formatCountDate(dateRange.second),
                    employeeId = id
                ).also {
                    shiftsCountSessionManager.putShiftsCount(
                        DateFormatter.formatCountDate(dateRange.first),
                        DateFormatter.formatCountDate(dateRange.second),
                        id,
                        it
                    )
                }
            }

        // Every date key is parsed into a LocalDate; if two keys map to the same result, the
        // later entry's count wins.
        val normalized =
            resp.data.attributes.countsByDate.entries
                .associate { LocalDate.parse(it.key) to it.value }

        // LocalDate.parse expects ISO yyyy-MM-dd keys. A key in any other form throws, the catch
        // turns it into an Error, and no partial map is emitted.
        emit(Resource.Success(normalized))
    }.catch { e ->
        emit(Resource.Error(errorHandler.toErrorDetail(e)))
    }
}
