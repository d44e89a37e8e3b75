/*
 * Builds a paged list of shift card UI states for one site by joining shift data with department
 * data. The public observeShifts collects the department flow. For each successful department
 * result, it runs the private overload, which collects the shift repository flow and pairs each
 * shift with its department before mapping it. Loading and Error states from either source are
 * passed on as new Resource instances. Null data from either source becomes an empty Success page
 * with total zero. With forceRefresh, the department cache is cleared first and the flag is also
 * passed to the shift fetch.
 */
package app.mivinix

import androidx.compose.runtime.mutableStateListOf
import app.core.Resource
import app.schedule.mapper.MyQualeMexMapper
import app.schedule.repository.DepartmentRepository
import app.schedule.repository.ShiftRepository
import ca.zalvorio.makeshift.common.data.presentation.MyShiftExpandableCardUiState
import ca.zalvorio.makeshift.common.model.domain.Department
import ca.zalvorio.makeshift.schedule.model.domain.Page
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.flow

class QualeMexLoader(
    private val shiftRepository: ShiftRepository,
    private val shiftMapper: MyQualeMexMapper,
    private val departmentRepository: DepartmentRepository,
) {


    fun observeShifts(
        siteId: Long,
        page: Int,
        dateRange: Pair<Date, Date>,
        pageSize: Int,
        forceRefresh: Boolean = false,
    ): Flow<Resource<Page<MyShiftExpandableCardUiState>>> = flow {
        // Clearing runs before observeDepartments is collected, so the department flow starts
        // without cached data.
        if (forceRefresh) {
            departmentRepository.clearCache()
        }

        // Each department Success triggers its own shift fetch, so a department flow that emits
        // several Success values produces several result pages downstream.
        departmentRepository.observeDepartments().collect { departmentResult ->
            when (departmentResult) {
                is Resource.Loading -> emit(Resource.Loading())
                is Resource.Error -> emit(Resource.Error(departmentResult.error))
                is Resource.Success -> {
                    val depts = departmentResult.data
                    if (depts != null) {
                        // last() takes the final state of the shift flow (its Success or Error),
                        // as the exchange list does.
                        val shiftResource= observeShifts(
                            siteId = siteId,
                            departments = depts,
                            page = page,
                            dateRange = dateRange,
                            pageSize = pageSize,
                            forceRefresh=forceRefresh
                        ).last()
                        // Because last() waits for the inner flow to complete, the shift Loading
                        // states never reach this collector and only the final state is forwarded.
                        // If the shift flow completes without emitting anything, last() throws
                        // NoSuchElementException.
                        emit(shiftResource)
                    } else {
                        emit(
                            Resource.Success(
                                Page(
                                    list = mutableStateListOf(),
                                    total = 0
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Takes the already loaded departments so each shift can be matched by departmentId without
     * another repository call.
     */
    private suspend fun observeShifts(
        siteId: Long,
        departments: List<Department>,
        page: Int,
        dateRange: Pair<Date, Date>,
        pageSize: Int,
        forceRefresh: Boolean,
    ): Flow<Resource<Page<MyShiftExpandableCardUiState>>> = flow {
        shiftRepository.fetchShifts(
            id = siteId,
            page = page,
            dateRange = dateRange,
            pageSize = pageSize,
            forceRefresh = forceRefresh
        ).collect { shiftResource ->
            when (shiftResource) {
                is Resource.Loading -> emit(Resource.Loading())
                is Resource.Error -> emit(Resource.Error(shiftResource.error))
                is Resource.Success -> {
                    val pageShifts = shiftResource.data
                    if (pageShifts != null) {
                        // Shifts whose department is not in the list are skipped
                        val shiftCards = pageShifts.list.mapNotNull { shift ->
                            departments.find { it.id == shift.departmentId }?.let { dept ->
                                shiftMapper.toUiState(Pair(shift, dept))
                            }
                        }
                        // The total is the repository's count, not the number of mapped cards. For
                        // example, with 10 shifts of which 2 have unknown departments, the list
                        // holds 8 cards while total stays 10.
                        emit(
                            Resource.Success(
                                Page(
                                    list = mutableStateListOf(*shiftCards.toTypedArray()),
                                    total = pageShifts.total
                                )
                            )
                        )
                    } else {
                        // A null shift page is reported as an empty Success rather than an Error,
                        // the same as the null-department case.
                        emit(
                            Resource.Success(
                                Page(
                                    list = mutableStateListOf(),
                                    total = 0
                                )
                            )
                        )
                    }
                }

            }
        }
    }

}
