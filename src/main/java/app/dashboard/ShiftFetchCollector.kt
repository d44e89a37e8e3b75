package app.dashboard

import app.core.Resource
import app.model.ShiftUiState
import ca.zalvorio.makeshift.common.model.domain.Department
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class ShiftFetchCollector(
    private val downstream: FlowCollector<Resource<List<ShiftUiState>>>,
    private val useCase: UpcomingShiftsUseCase,
    private val userId: Long,
    private val days: Int
) : FlowCollector<Resource<List<Department>>> {
    override suspend fun emit(value: Resource<List<Department>>) {
        when (value) {
            is Resource.Loading -> downstream.emit(Resource.Loading())
            is Resource.Success -> {
                val departments = value.data
                if (departments != null) {
                    val shifts =
                        useCase.observeShiftsWithDepartments(userId, departments, days)
                    // first takes only one result (Success or Error) of the shift flow and then
                    // cancels it, so later shift changes do not reach the downstream unless
                    // departments are emitted again.
                    downstream.emit(shifts.first { it !is Resource.Loading })
                } else {
                    // Null departments yield an empty Success rather than an error, because with
                    // no departments no shift can be shown.
                    downstream.emit(Resource.Success(emptyList()))
                }
            }

            is Resource.Error -> downstream.emit(Resource.Error(value.error))
        }
    }
}
