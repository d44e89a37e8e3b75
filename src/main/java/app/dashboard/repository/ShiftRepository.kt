/*
 * Provides two cold flows of shifts for a date. Each emits loading, then a cached or freshly
 * fetched response mapped through ShiftMapper, then success, or an error built by ErrorHandler
 * when any step throws. The two flows keep separate cache slots in ShiftsCache, so a response
 * stored by one is never read by the other.
 */
package app.dashboard.repository

import app.api.ShiftApi
import app.cache.ShiftsCache
import app.core.Resource
import app.model.Shift2 as Shift
import errors.ErrorHandler
import app.mapper.ShiftMapper
import date.format.DateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.Date

class ShiftRepository(
    private val shiftApi: ShiftApi,
    private val errorHandler: ErrorHandler,
    private val shiftMapper: ShiftMapper,
    private val shiftSessionManager: ShiftsCache,
) {

    /**
     * Observe shifts for a specific date.
     * @param date [Date]
     */
     fun fetchDepartmentShiftsForDate(
         date: Date,
         offset: Long,
         length: Int
    ): Flow<Resource<List<Shift>>> =
        flow {
            emit(Resource.Loading<List<Shift>>())

            // The same formatted date is sent as both start and end, so the range covers that one
            // date.
            val formattedDate = DateFormatter.formatForApi(date)
            val shiftsInRangeApiResponse =
                shiftSessionManager.getCached() ?: shiftApi.getShiftsInRange(
                    startDate = formattedDate,
                    endDate = formattedDate,
                    offset = offset,
                    length = length
                ).apply {
                    shiftSessionManager.putCached(this)
                }

            val shifts = shiftsInRangeApiResponse.data.map { shiftMapper.toShift(it) }
            emit(Resource.Success(shifts))

        }.catch {
            // Mapping failures also end up here, since catch covers everything upstream.
            emit(Resource.Error(errorHandler.toErrorDetail(it)))
        }

    fun observeShifts(
        date: Date,
        offset: Long,
        size: Int
    ): Flow<Resource<List<Shift>>> =
        flow {
            emit(Resource.Loading<List<Shift>>())

            // A non-null cached response is returned regardless of date, offset or size; size is
            // passed to the API as length.
            val shiftsInRangeApiResponse = shiftSessionManager.getSecondCached() ?: shiftApi.getShifts(
                date = DateFormatter.formatForApi(date),
                offset = offset,
                length = size
            ).apply {
                shiftSessionManager.putSecondCached(this)
            }

            val shifts = shiftsInRangeApiResponse.data.map { shiftMapper.toShift(it) }
            emit(Resource.Success(shifts))

        }.catch {
            emit(Resource.Error(errorHandler.toErrorDetail(it)))
        }

}
