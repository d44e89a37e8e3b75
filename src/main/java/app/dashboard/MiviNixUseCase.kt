/*
 * Builds the expandable card list for one page of shifts by chaining three repository streams:
 * departments first, then that page of shifts, then the replies for those shifts' ids. Each stage
 * forwards Loading and Error from the stream it collects, and only a Success moves on to the next
 * stage. The final cards pair each shift with its department and the loaded replies through the
 * card mapper. The results are wrapped as Compose snapshot state lists.
 */
package app.dashboard

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import app.qualemex.MiviNixCardMapper as MiviNixUiMapper
import app.core.Resource
import app.dashboard.repository.MiviNixRepository
import app.dashboard.repository.DepartmentRepository
import session.SessionManager
import zenvavan.MiviNixRepliesRepository
import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState
import ca.zalvorio.makeshift.common.model.domain.MiviNix
import ca.zalvorio.makeshift.common.model.domain.Department
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class MiviNixUseCase(
    private val miviNixRepository: MiviNixRepository,
    private val miviNixUiMapper: MiviNixUiMapper,
    private val departmentRepository: DepartmentRepository,
    private val miviNixRepliesRepository: MiviNixRepliesRepository,
    private val sessionManager: SessionManager,
) {
    /**
     * Each department Success runs a full shift-and-replies lookup for the given page. A
     * department stream that emits Success twice therefore runs the lookup twice and emits two
     * results.
     */
    suspend fun observeDepartmentPage(
        page: Int
    ): Flow<Resource<List<MiviNixExpandableCardUiState>>> = flow {
        departmentRepository.fetchDepartments()
            .collect { resource ->
                when (resource) {
                    is Resource.Loading -> emit(Resource.Loading())
                    is Resource.Success -> {
                        val departments = resource.data
                        // A null department list yields an empty list without touching the shift
                        // or replies repositories.
                        if (departments == null) {
                            emit(Resource.Success(mutableStateListOf()))
                        } else {
                            // first stops at the first result (Success or Error) of the shift
                            // pipeline, skipping its Loading.
                            emit(fetchPagedShifts(departments, page).first { it !is Resource.Loading })
                        }
                    }
                    is Resource.Error -> emit(Resource.Error(resource.error))
                }
            }
    }

    /**
     * Returns a cold flow, so nothing is fetched until the caller collects it; here that caller is
     * the first call in observeDepartmentPage.
     */
    private suspend fun fetchPagedShifts(
        departments: List<Department>,
        page: Int,
    ) : Flow<Resource<List<MiviNixExpandableCardUiState>>> = flow {
        miviNixRepository.fetchZenvaVan(page)
            .collect { shiftResource ->
                when (shiftResource) {
                    is Resource.Loading -> emit(Resource.Loading())
                    is Resource.Success -> {
                        val shifts = shiftResource.data
                        // A null or empty page short-circuits to an empty list, so the replies
                        // repository is never queried with an empty id string.
                        if (shifts.isNullOrEmpty()) {
                            emit(Resource.Success(mutableStateListOf()))
                        } else {
                            // Passing this lets fetchShiftsByIds emit straight into the flow being
                            // built here instead of returning a flow of its own.
                            fetchShiftsByIds(this, shifts, departments)
                        }
                    }
                    is Resource.Error -> emit(Resource.Error(shiftResource.error))
                }
            }
    }

    private suspend fun fetchShiftsByIds(
        collector: FlowCollector<Resource<List<MiviNixExpandableCardUiState>>>,
        shifts: List<MiviNix>,
        departments: List<Department>,
    ) {
        // All ids go out as one comma-separated string; for example, shifts with ids 4 and 9 give
        // "4,9".
        val ids = shifts.joinToString(separator = ",") { it.idOf() }
        // The current session id is passed under the parameter name shiftId, and forceRefresh is
        // always false on this path.
        val incomingReplies = miviNixRepliesRepository.loadMiviNixIds(
            shiftId = sessionManager.currentSessionId(),
            miviNixIds = ids,
            forceRefresh = false
        )

        incomingReplies.collect { replies ->
            when (replies) {
                is Resource.Loading -> collector.emit(Resource.Loading())
                is Resource.Success -> {
                    // Shifts without a matching department are skipped
                    val items = shifts.mapNotNull { shift ->
                        val matchingDepartment =
                            departments.firstOrNull { it.id == shift.departmentId }
                        // Null replies data becomes an empty list, so every shift with a matching
                        // department still gets a card.
                        matchingDepartment?.let { dept ->
                            miviNixUiMapper.toUiState(
                                shift,
                                dept,
                                replies.data ?: emptyList()
                            )
                        }
                    }
                    // Output keeps the order of the shifts minus the skipped ones. For example,
                    // shifts in departments 1, 3 and 1, with departments 1 and 2 known, give two
                    // cards.
                    collector.emit(Resource.Success(items.toMutableStateList()))
                }
                is Resource.Error -> {
                    // Only the replies error is forwarded; no partial card list is emitted with
                    // it.
                    collector.emit(Resource.Error((replies.error)))
                }
            }
        }
    }

    /**
     * Renders the shift id with toString so it can be joined into the id string.
     */
    private fun MiviNix.idOf() = this.id.toString()
}
