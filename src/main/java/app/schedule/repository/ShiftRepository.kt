/*
 * Produces one page of an employee's shifts as a cold flow that emits Loading, then either a
 * Success page or an Error. Responses are looked up in a cache keyed by the formatted start and
 * end dates, employee id, page size and page number. On a miss, the API is called and its response
 * is stored under that same key before the items are mapped to domain shifts. Any exception thrown
 * upstream of the catch is turned into a single Error emission.
 */
package app.schedule.repository

import androidx.compose.runtime.toMutableStateList
import app.schedule.api.ShiftApi
import app.schedule.api.fetchShifts
import schedule.cache.ShiftsCache
import ca.zalvorio.makeshift.schedule.model.domain.Page
import ca.zalvorio.makeshift.schedule.model.domain.Shift
import ca.zalvorio.makeshift.schedule.model.remote.ShiftsApiResponse
import app.core.Resource
import errors.ErrorHandler
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.schedule.mapper.ShiftMapper
import util.DateFormatter

class ShiftRepository(
    private val shiftApi: ShiftApi,
    private val shiftSessionManager: ShiftsCache,
    private val myShiftMapper: ShiftMapper,
    private val errorHandler: ErrorHandler
) {

    /**
     * Nothing runs until the flow is collected, and every collection repeats the whole sequence.
     * With forceRefresh set, the cache is cleared before the lookup, so that collection always
     * goes to the API.
     */
    fun fetchShifts(
        id: Long,
        page: Int,
        dateRange: Pair<Date, Date>,
        pageSize: Int,
        forceRefresh: Boolean
    ): Flow<Resource<Page<Shift>>> =
        flow {
            emit(Resource.Loading())

            // clear() is called with no key arguments, so what it drops is not limited to this
            // page or date range.
            if (forceRefresh) {
                shiftSessionManager.clear()
            }

            // Cached response if present, otherwise fetched from the API and cached
            val resp: ShiftsApiResponse =
                shiftSessionManager.getShifts(
                    DateFormatter.formatShiftDate(dateRange.first),
                    DateFormatter.formatShiftDate(dateRange.second),
                    id,
                    pageSize,
                    page
                )
                    ?: shiftApi.fetchShifts(
                        startDate = DateFormatter.formatShiftDate(dateRange.first),
                        endDate = DateFormatter.formatShiftDate(dateRange.second),
                        employeeId = id,
                        perPage = pageSize,
                        pageNo = page
                    ).also { fetched ->
                        shiftSessionManager.putShifts(
                            DateFormatter.formatShiftDate(dateRange.first),
                            DateFormatter.formatShiftDate(dateRange.second),
                            id,
                            pageSize,
                            page,
                            fetched
                        )
                    }

            // The total comes from the response metadata rather than the list size, so it can be
            // larger than this page. For example, a total of 45 with a pageSize of 20 still yields
            // at most 20 shifts here.
            val total = resp.meta.total
            val shifts: List<Shift> = resp.data.map(myShiftMapper::toDomain)
            // The shifts are copied into a Compose snapshot state list, so UI reading page.list
            // recomposes when items are later added or removed.
            emit(Resource.Success(Page(list = shifts.toMutableStateList(), total = total)))

        }.catch { e -> emit(Resource.Error(errorHandler.toErrorDetail(e))) }

}
