/*
 * Builds paged UI card states for people working shifts by joining a page of shifts with the
 * departments those shifts reference. loadCards returns a flow that collects the shift stream and,
 * for each successful non-empty page, collects a department stream and pairs each shift with its
 * department through the mapper. Loading and error states from either stream are re-emitted. Null
 * data yields an empty page with zero total pages.
 */
package app.mivinix

import androidx.compose.runtime.mutableStateListOf
import app.core.Resource
import app.schedule.mapper.PeopleWorkingCardMapper
import app.schedule.repository.DepartmentRepository
import app.schedule.repository.PeopleWorkingRepository
import ca.zalvorio.makeshift.common.data.presentation.PeopleWorkingCardUiState
import ca.zalvorio.makeshift.schedule.model.domain.Page
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PeopleWorkingCards(
    private val peopleWorkingRepository: PeopleWorkingRepository,
    private val peopleWorkingCardUiMapper: PeopleWorkingCardMapper,
    private val departmentRepository: DepartmentRepository,
) {
    /**
     * Nothing is fetched when this is called; the repositories are queried only when the returned
     * flow is collected, and each new collection observes the shifts again with these arguments.
     */
    suspend fun loadCards(
        sessionId: Long,
        page: Int,
        date: Pair<Date, Date>,
        limit: Int,
        forceRefresh: Boolean,
    ): Flow<Resource<Page<PeopleWorkingCardUiState>>> {
        return flow {
            peopleWorkingRepository.observeShifts(
                id = sessionId,
                page = page,
                dateRange = date,
                pageSize = limit,
                forceRefresh = forceRefresh
            ).collect { result ->
                when (result) {
                    is Resource.Loading -> emit(Resource.Loading())
                    is Resource.Success -> {
                        val page = result.data

                        if (page != null) {
                            // Destructures the page into its shift list and total page count
                            // through Page's component functions.
                            val (shifts, totalPages) = page

                            // An empty page needs no department lookup.
                            if (totalPages == 0) {
                                emit(Resource.Success(Page<PeopleWorkingCardUiState>(mutableStateListOf(), 0)))
                            } else {
                                // Ids are joined in shift order without removing duplicates, so
                                // shifts in departments 3, 3 and 7 give "3,3,7".
                                val ids = shifts.joinToString(separator = ",") {
                                    it.departmentId.toString()
                                }

                                // The outer collect stays suspended inside this inner collect, so
                                // a later shift result is handled only after this department
                                // stream completes.
                                departmentRepository.observeDepartmentsByIds(ids)
                                    .collect { result ->
                                        when (result) {
                                            is Resource.Loading -> emit(Resource.Loading())

                                            is Resource.Success -> {
                                                val departments = result.data

                                                if (departments != null) {
                                                    // Shifts whose department is missing from the result
                                                    // are dropped: five shifts with one unmatched give
                                                    // four cards, while totalPages still comes from the
                                                    // shift page.
                                                    val shifts1 = shifts.mapNotNull { shift ->
                                                        departments.find { dept -> dept.id == shift.departmentId }?.let { dept ->
                                                            peopleWorkingCardUiMapper.toUiState(Pair(shift, dept))
                                                        }
                                                    }
                                                    emit(
                                                        Resource.Success(
                                                            Page(mutableStateListOf(*shifts1.toTypedArray()), totalPages)
                                                        )
                                                    )
                                                } else {
                                                    // A null department list discards the shift page's
                                                    // totalPages and reports zero.
                                                    emit(Resource.Success(Page<PeopleWorkingCardUiState>(mutableStateListOf(), 0)))
                                                }
                                            }

                                            is Resource.Error -> emit(Resource.Error(result.error))
                                        }
                                    }
                            }
                        } else {
                            // A success without data is reported the same way as an empty page.
                            emit(Resource.Success(Page<PeopleWorkingCardUiState>(mutableStateListOf(), 0)))
                        }
                    }

                    is Resource.Error -> emit(Resource.Error(result.error))
                }
            }
        }
    }
}
