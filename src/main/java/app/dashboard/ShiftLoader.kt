package app.dashboard

import app.core.Resource
import app.dashboard.repository.DepartmentRepository
import app.dashboard.repository.ShiftRepository
import app.mapper.DepartmentShiftMapper
import app.model.CurrentShiftUiState
import ca.zalvorio.makeshift.common.model.domain.Department
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.util.Date

/**
 * Loads shift data for the dashboard.
 *
 * Encapsulates the shift-specific loading logic:
 * 1. Fetch shifts for the current date by userId
 * 2. Map each shift with its department to a UI display item
 */
class ShiftLoader(
    private val shiftRepository: ShiftRepository,
    private val shiftMapper: DepartmentShiftMapper,
    private val departmentRepository: DepartmentRepository
) {

    /**
     * Fetches departments, then fetches and maps shifts, emitting the first mapped result.
     */
    suspend fun fetchDepartmentsFlow(userId: Long, count: Int): Flow<Resource<List<CurrentShiftUiState>>> {
        return flow {
            // Each department emission is handled in turn. Every Success fetches shifts again, so
            // the downstream may see several results.
            departmentRepository.fetchDepartments().collect { result ->
                when (result) {
                    is Resource.Error -> emit(Resource.Error(result.error))
                    is Resource.Loading -> emit(Resource.Loading())
                    is Resource.Success -> {
                        val departments = result.data
                        if (departments != null) {
                            // Only the first result (Success or Error) of the inner flow is taken;
                            // the shift repository's Loading is skipped.
                            emit(buildShiftFlow(userId, departments, count).first { it !is Resource.Loading })
                        } else {
                            // A null department list yields an empty list, not an error.
                            emit(Resource.Success(emptyList()))
                        }
                    }
                }
            }
        }
    }

    /**
     * Shifts whose department is not in [departments] are left out.
     */
    private suspend fun buildShiftFlow(
        userId: Long,
        departments: List<Department>,
        count: Int
    ): Flow<Resource<List<CurrentShiftUiState>>> {
        return flow {
            // Date() is read when this flow is collected, not when it is built, so the date comes
            // from the moment of collection.
            shiftRepository
                .fetchDepartmentShiftsForDate(Date(), 0, count)
                .collect { result ->
                    when (result) {
                        is Resource.Error -> emit(Resource.Error(result.error))
                        is Resource.Loading -> emit(Resource.Loading())
                        is Resource.Success -> {
                            val shifts = result.data
                            // The department lookup is a linear search per shift. For example, 20
                            // shifts against 10 departments is up to 200 id comparisons.
                            val mapped = shifts?.mapNotNull { shift ->
                                departments.find { it.id == shift.departmentId }?.let { department ->
                                    shiftMapper.toDisplayItem(Pair(shift, department))
                                }
                            }
                            // A null shift list is passed through as Success(null), unlike the
                            // empty list used for null departments.
                            emit(Resource.Success(mapped))
                        }
                    }
                }
        }
    }

}
