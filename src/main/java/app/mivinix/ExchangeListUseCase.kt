/*
 * Builds paged lists of exchange cards by joining exchanges with their departments.
 * observeExchanges collects the department stream and, for each successful department list, runs
 * loadExchanges, which fetches one page of exchanges and maps each exchange with its department
 * into a card UI state. Loading and error states from either repository are passed on as new
 * Resource values, and missing data becomes an empty page with total 0. Both returned flows are
 * cold, so nothing is fetched until they are collected.
 */
package app.mivinix

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import app.core.Resource
import app.schedule.mapper.ExchangeCardMapper
import app.schedule.repository.DepartmentRepository
import app.schedule.repository.ExchangeRepository
import ca.zalvorio.makeshift.common.data.presentation.ExchangeExpandableCardUiState
import ca.zalvorio.makeshift.common.model.domain.Department
import ca.zalvorio.makeshift.schedule.model.domain.Page
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last

class ExchangeListUseCase(
    private val exchangeRepository: ExchangeRepository,
    private val exchangeUiMapper: ExchangeCardMapper,
    private val departmentRepository: DepartmentRepository
) {

    /**
     * Only observeExchanges calls this; the departments list it receives is used to look up each
     * exchange's department by id.
     */
    private suspend fun loadExchanges(
        departments: List<Department>,
        dateRange: Pair<Date, Date>,
        accountId: Long,
        page: Int,
        pageSize: Int,
        forceRefresh: Boolean
    ): Flow<Resource<Page<ExchangeExpandableCardUiState>>> {
        return flow {
            // Loading and Error are rebuilt rather than forwarded, so only the error value carries
            // over from the repository's state.
            exchangeRepository.fetchExchanges(dateRange, accountId, page, pageSize, forceRefresh)
                .collect { apiResponse ->
                    when (apiResponse) {
                        is Resource.Loading -> {
                            emit(Resource.Loading())
                        }
                        is Resource.Success -> {
                            // Exchanges whose department is unknown are dropped
                            val list = apiResponse.data?.list
                                ?.mapNotNull { ex ->
                                    departments.find { it.id == ex.departmentId }
                                        ?.let { department ->
                                            exchangeUiMapper.toUiState(
                                                Pair(ex, department)
                                            )
                                        }
                                }
                            val total = apiResponse.data?.total
                            // A null total or an empty mapped list both give an empty page with
                            // total 0. For example, if three exchanges all come from unknown
                            // departments, the page is empty even though the server reported a
                            // total of 3.
                            if (!list.isNullOrEmpty() && total != null) {
                                emit(Resource.Success(Page(list.toMutableStateList(), total)))
                            } else {
                                emit(Resource.Success(Page(mutableStateListOf(), 0)))
                            }
                        }
                        is Resource.Error -> {
                            emit(Resource.Error(apiResponse.error))
                        }
                    }
                }
        }
    }

    /**
     * Callers see Loading while departments load, then one final exchanges state for each
     * department emission, because loadExchanges' own Loading states are dropped by last().
     */
    suspend fun observeExchanges(
        dateRange: Pair<Date, Date>,
        accountId: Long,
        page: Int,
        pageSize: Int,
        forceRefresh: Boolean = false
    ): Flow<Resource<Page<ExchangeExpandableCardUiState>>> {
        return flow {
            // Each new department list runs the exchange fetch again. The collect suspends until
            // that fetch flow completes, so later department updates wait for it.
            departmentRepository.observeDepartments().collect { departmentState ->
                when (departmentState) {
                    is Resource.Loading -> {
                        emit(Resource.Loading())
                    }
                    is Resource.Success -> {
                        // If the department data is null, an empty page is emitted and no
                        // exchanges are fetched. If the exchanges flow completes without emitting,
                        // last() throws NoSuchElementException.
                        departmentState.data?.let { departments ->
                            // Only the final state of the exchanges flow is passed on
                            emit(
                                loadExchanges(
                                    departments,
                                    dateRange,
                                    accountId,
                                    page,
                                    pageSize,
                                    forceRefresh
                                ).last()
                            )
                        } ?: emit(Resource.Success(Page(mutableStateListOf(), 0)))
                    }
                    is Resource.Error -> {
                        emit(Resource.Error(departmentState.error))
                    }
                }
            }
        }
    }

}
