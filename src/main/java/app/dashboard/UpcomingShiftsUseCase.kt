/*
 * Builds the upcoming-shifts stream in two stages. Departments are fetched first, and
 * ShiftFetchCollector then calls back into observeShiftsWithDepartments to load shifts and join
 * them with those departments through ShiftDepartmentCollector.
 */
package app.dashboard

import app.core.Resource
import app.dashboard.repository.DepartmentRepository
import app.dashboard.repository.ShiftRepository
import app.mapper.ShiftDetailMapper
import app.model.ShiftUiState
import ca.zalvorio.makeshift.common.model.domain.Department
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date

class UpcomingShiftsUseCase(
    private val shiftRepository: ShiftRepository,
    internal val upcomingShiftMapper: ShiftDetailMapper,
    private val departmentRepository: DepartmentRepository
) {
    internal suspend fun observeShiftsWithDepartments(
        userId: Long,
        departments: List<Department>,
        days: Int
    ): Flow<Resource<List<ShiftUiState>>> = flow {
        // Date() is created when the flow is collected, not when this method is called, so each
        // collection queries from its own current time.
        shiftRepository.observeShifts(Date(), 0, days)
            .collect(ShiftDepartmentCollector(this, departments, this@UpcomingShiftsUseCase))
    }

    suspend fun observeUpcomingShifts(userId: Long, days: Int): Flow<Resource<List<ShiftUiState>>> = flow {
        departmentRepository.fetchDepartments()
            .collect(ShiftFetchCollector(this, this@UpcomingShiftsUseCase, userId, days))
    }
}
