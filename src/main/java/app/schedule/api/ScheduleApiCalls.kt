/*
 * Adapts the Retrofit interfaces to the argument orders the repositories pass, and fills in the
 * fixed flags, statuses and sort orders in each call. Changing a default here changes the request
 * of every repository that uses it.
 */
package app.schedule.api

import ca.zalvorio.makeshift.schedule.model.remote.DataCountsApiResponse
import ca.zalvorio.makeshift.schedule.model.remote.ExchangesApiResponse
import ca.zalvorio.makeshift.schedule.model.remote.ScheduleDepartmentsApiResponse
import ca.zalvorio.makeshift.schedule.model.remote.ShiftsApiResponse
import ca.zalvorio.makeshift.schedule.model.remote.ZenvaVanApiResponse

/**
 * The schedule API's calls as the repositories make them: suspending, with the argument names they
 * use. Each one calls the Retrofit method (a suspending call),, with its defaults where the repository gives no value.
 */
suspend fun ShiftApi.fetchShifts(startDate: String, endDate: String, employeeId: Long, perPage: Int, pageNo: Int): ShiftsApiResponse =
    fetchShifts(true, startDate, endDate, employeeId, pageNo, perPage, "starts_at")

/**
 * Fixes the leading flag to true; only the range and the employee vary.
 */
suspend fun ShiftsCountsApi.fetchShiftsCounts(startDate: String, endDate: String, employeeId: Long): DataCountsApiResponse =
    fetchShiftsCounts(true, startDate, endDate, employeeId)

/**
 * Page comes before page size here, the reverse of this function's own order, and results sort by
 * start, end, then id.
 */
suspend fun ShiftsPeopleWorkingApi.fetchShifts(startDate: String, endDate: String, id: Long, pageSize: Int, page: Int): ShiftsApiResponse =
    fetchPeopleWorking(true, startDate, endDate, id, page, pageSize, "starts_at,ends_at,id")

/**
 * Asks only for exchanges with status new, sorted by shift start; pageTime and offset pass
 * straight through.
 */
suspend fun ExchangesApi.getExchanges(startDate: String, endDate: String, pageTime: Long, offset: Int, pageSize: Int): ExchangesApiResponse =
    fetchExchanges(startDate, endDate, "new", true, pageTime, pageSize, offset, "shift_starts_at")

suspend fun ExchangeCountsApi.fetchCounts(startDate: String, endDate: String, departmentId: Long): DataCountsApiResponse =
    fetchExchangeCounts(startDate, endDate, "new", true, departmentId)

/**
 * Page size goes first and page last in the Retrofit call.
 */
suspend fun ZenvaVanApi.getZenvaVan(page: Int, onlyAvailable: Boolean, startDate: String, endDate: String, pageSize: Int): ZenvaVanApiResponse =
    fetchZenvaVan(pageSize, "starts_at", onlyAvailable, startDate, endDate, page)

suspend fun ZenvaVanCountsApi.getZenvaVanCount(startDate: String, endDate: String): DataCountsApiResponse =
    fetchZenvaVanCounts(startDate, endDate, true)

/**
 * A plain rename; forShift passes through unchanged.
 */
suspend fun DepartmentsApi.fetchDepartments(forShift: Boolean): ScheduleDepartmentsApiResponse =
    fetchSchedulableDepartments(forShift)

/**
 * The ids travel as one string, as the caller built it.
 */
suspend fun DepartmentsApi.fetchDepartmentsByIds(departmentIds: String): ScheduleDepartmentsApiResponse =
    fetchDepartmentById(departmentIds)
