/*
 * Loads one page of shifts for an id and a date range as a flow of Resource states. A cached
 * response is used when one matches the exact query; otherwise the API is called and the raw
 * response is stored. Either way, the response's shifts are mapped to domain objects and wrapped
 * in a Page with the response's total. Any failure becomes an Error emission.
 */
package app.schedule.repository

import app.core.Resource
import schedule.cache.PeopleWorkingCache
import app.schedule.api.ShiftsPeopleWorkingApi
import app.schedule.api.fetchShifts
import errors.ErrorHandler
import app.schedule.mapper.ShiftMapper
import util.DateFormatter
import ca.zalvorio.makeshift.schedule.model.domain.Page
import ca.zalvorio.makeshift.schedule.model.domain.Shift
import androidx.compose.runtime.toMutableStateList
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PeopleWorkingRepository(
    private val peopleWorkingApi: ShiftsPeopleWorkingApi,
    private val peopleWorkingSessionManager: PeopleWorkingCache,
    private val myShiftMapper: ShiftMapper,
    private val errorHandler: ErrorHandler,
) {
    fun observeShifts(
        id: Long,
        page: Int,
        dateRange: Pair<Date, Date>,
        pageSize: Int,
        forceRefresh: Boolean,
    ): Flow<Resource<Page<Shift>>> = flow {
        emit(Resource.Loading())
        // When forceRefresh is set, the cache is cleared before the lookup below.
        if (forceRefresh) peopleWorkingSessionManager.clear()
        // Unlike the counts query, this one uses date-time formatting, and the formatted strings
        // serve as both cache key and request parameters.
        val startDate = DateFormatter.formatDateTime(dateRange.first)
        val endDate = DateFormatter.formatDateTime(dateRange.second)
        // The lookup matches on all five values, so changing only page or pageSize misses and
        // triggers a new fetch.
        val response = peopleWorkingSessionManager.getPeopleWorking(
            startDate,
            endDate,
            id,
            pageSize,
            page,
        ) ?: peopleWorkingApi
            .fetchShifts(
                startDate = startDate,
                endDate = endDate,
                id = id,
                pageSize = pageSize,
                page = page,
            )
            .also {
                // The raw response is cached, not the mapped shifts, so both cached and fresh
                // responses go through the mapper below.
                peopleWorkingSessionManager.putPeopleWorking(
                    startDate,
                    endDate,
                    id,
                    pageSize,
                    page,
                    it,
                )
            }
        // The total comes from the response meta, not from the list size, so it can differ from
        // the number of shifts on this page.
        val total = response.meta.total
        val shifts = response.data.map(myShiftMapper::toDomain)
        // toMutableStateList copies the shifts into a Compose snapshot state list.
        emit(Resource.Success(Page(list = shifts.toMutableStateList(), total = total)))
    }.catch { t -> emit(Resource.Error(errorHandler.toErrorDetail(t))) }
}
