/*
 * Turns a stream of shifts into display items by joining each shift to a department from a list
 * fixed at construction. Loading and Error pass through, and only the error value is carried
 * across.
 */
package app.dashboard

import app.core.Resource
import app.model.Shift2 as Shift
import app.model.ShiftUiState
import ca.zalvorio.makeshift.common.model.domain.Department
import kotlinx.coroutines.flow.FlowCollector

internal class ShiftDepartmentCollector(
    private val downstream: FlowCollector<Resource<List<ShiftUiState>>>,
    private val departments: List<Department>,
    private val useCase: UpcomingShiftsUseCase
) : FlowCollector<Resource<List<Shift>>> {
    override suspend fun emit(value: Resource<List<Shift>>) {
        when (value) {
            is Resource.Loading -> downstream.emit(Resource.Loading())
            is Resource.Success -> {
                // Pair each shift with its department; shifts without a known department are dropped
                val shiftsWithDepartments = value.data?.mapNotNull { shift ->
                    val department = departments.find { it.id == shift.departmentId }
                    // The lookup scans the whole list for each shift, so n shifts and m
                    // departments cost up to n×m comparisons. If two departments share an id, the
                    // first one in the list wins.
                    if (department != null) {
                        useCase.upcomingShiftMapper.toDisplayItem(Pair(shift, department))
                    } else null
                }
                // A null shift list gives Success(null), while a list in which no shift matches
                // gives Success with an empty list.
                downstream.emit(Resource.Success(shiftsWithDepartments))
            }

            is Resource.Error -> downstream.emit(Resource.Error(value.error))
        }
    }
}
