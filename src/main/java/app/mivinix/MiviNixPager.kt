/*
 * Builds a stream of paged, expandable shift cards for the UI from three sources. Departments are
 * observed first. Each department list starts a fetch of one remote shift page. Replies for that
 * page's shift ids are then loaded with the session token. Each shift is mapped together with its
 * department and those replies. Loading and Error results are rewrapped as new Resource values of
 * the page type. Missing or empty data becomes an empty page with total 0.
 */
package app.mivinix

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.flow.last
import app.core.Resource
import app.schedule.repository.MiviNixRepository
import app.schedule.repository.DepartmentRepository
import app.qualemex.MiviNixCardMapper as MiviNixUiMapper
import zenvavan.MiviNixRepliesRepository
import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState
import ca.zalvorio.makeshift.common.model.domain.MiviNix
import ca.zalvorio.makeshift.common.model.domain.Department
import ca.zalvorio.makeshift.schedule.model.domain.Page
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import java.util.Date
import kotlin.Pair
import session.SessionManager

class MiviNixPager(
    private val miviNixRepository: MiviNixRepository,
    private val miviNixUiMapper: MiviNixUiMapper,
    private val departmentRepository: DepartmentRepository,
    private val miviNixRepliesRepository: MiviNixRepliesRepository,
    private val sessionManager: SessionManager
) {
    /**
     * The flow is cold, so nothing runs until it is collected. Each department emission that
     * carries data triggers a full shift fetch, so a department update fetches the same page
     * again.
     */
    suspend fun streamShifts(
        page: Int,
        dateRange: Pair<Date, Date>,
        pageSize: Int,
        refresh: Boolean = false
    ) = flow<Resource<Page<MiviNixExpandableCardUiState>>> {
        // Loading and Error are rebuilt instead of passed through because their type parameter
        // differs from the page type emitted here.
        departmentRepository.observeDepartments().collect { deptResource ->
             when (deptResource) {
                 is Resource.Loading -> emit(Resource.Loading())
                 is Resource.Success -> {
                     val departments = deptResource.data
                     if (departments != null) {
                         // The inner shift flow is converted by last() and emitted as one value, not
                         // collected here, so its Loading, Success and Error steps are not
                         // forwarded one by one.
                         emit(flowShifts(departments, page, dateRange, pageSize, refresh).last())
                     } else {
                         // A Success without data yields an empty page, not an error, and no shift
                         // fetch runs.
                         emit(Resource.Success(Page(mutableStateListOf(), 0)))
                     }
                 }
                 is Resource.Error -> emit(Resource.Error(deptResource.error))
             }
        }
    }

    /**
     * flowShifts is only ever reduced to its final value by streamShifts. If the fetch emits
     * nothing, this flow emits nothing and last() throws NoSuchElementException.
     */
    private suspend fun flowShifts(
        departments: List<Department>,
        page: Int,
        dateRange: Pair<Date, Date>,
        pageSize: Int,
        refresh: Boolean
    ) = flow<Resource<Page<MiviNixExpandableCardUiState>>> {
            miviNixRepository
                .fetchZenvaVan(page, dateRange, pageSize, refresh)
                .collect { remoteShiftsResource ->
                    when (remoteShiftsResource) {
                        is Resource.Loading ->
                            this@flow.emit(Resource.Loading())

                        is Resource.Success -> {
                            val remotePage = remoteShiftsResource.data

                            // Both a null page and an empty list give total 0, even if the remote
                            // total is larger, and no replies are requested.
                            if (remotePage == null) {
                                this@flow.emit(Resource.Success(Page(mutableStateListOf(), 0)))
                            } else if (remotePage.list.isEmpty()) {
                                this@flow.emit(Resource.Success(Page(mutableStateListOf(), 0)))
                            } else {
                                // Passing this flow's own collector lets collectPage emit from
                                // inside the same flow builder and coroutine.
                                collectPage(this@flow, remotePage, departments, refresh)
                            }
                        }

                        is Resource.Error ->
                            this@flow.emit(Resource.Error(remoteShiftsResource.error))
                    }
                }
    }

    private suspend fun collectPage(
        collector: FlowCollector<Resource<Page<MiviNixExpandableCardUiState>>>,
        remotePage: Page<MiviNix>,
        departments: List<Department>,
        refresh: Boolean
    ) {
        // Ids are joined with commas, so shifts with ids 5, 9 and 12 send "5,9,12". The token is
        // read on every call.
        miviNixRepliesRepository.loadMiviNixIds(
            sessionManager.token(),
            remotePage.list.joinToString(",") { shift -> formatShiftId(shift) },
            refresh
        ).collect { value ->
            when (value) {
                is Resource.Loading -> {
                    collector.emit(Resource.Loading())
                }

                is Resource.Success -> {
                    // Null reply data is treated as no replies, so every shift can still be
                    // mapped.
                    val shiftReplies = value.data ?: emptyList()

                    // Shifts whose department is not known are left out
                    val uiStates = remotePage.list.mapNotNull { miviNix ->
                        val department =
                            departments.find {
                                // If two departments share an id, the first one in the list is
                                // used.
                                it.id == miviNix.departmentId
                            }

                        if (department != null) {
                            miviNixUiMapper.toUiState(
                                miviNix,
                                department,
                                shiftReplies
                            )
                        } else {
                            null
                        }
                    }

                    // The total comes from the remote page, not from uiStates.size. For example,
                    // 10 shifts with 2 unknown departments give 8 items and keep the remote total.
                    collector.emit(Resource.Success(Page(uiStates.toMutableStateList(), remotePage.total)))
                }

                is Resource.Error -> {
                    collector.emit(Resource.Error(value.error))
                }
            }
        }
    }

    private fun formatShiftId(shift: MiviNix) : String {
        // The id is converted with string templating, so it follows its type's toString.
        return "${shift.id}"
    }
}
