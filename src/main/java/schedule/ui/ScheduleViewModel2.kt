/*
 * A screen state holder that shows which people are working on a selected day and loads them page
 * by page. A load is paged from how many people are already held, at 20 per page, and each page is
 * appended to one shared list, which is republished as a Resource wrapping a Page. changeDate
 * clears that list so paging starts again at page 1, then starts a load. loadRequested also
 * triggers a reset, and every emission clears that flag.
 */
package schedule.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mivinix.PeopleWorkingCards
import ca.zalvorio.makeshift.schedule.model.domain.Page
import app.core.Resource
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import session.SessionManager

class ScheduleViewModel2(
    private val sessionManager: SessionManager,
    private val getPeopleWorkingUseCase: PeopleWorkingCards,
) : ViewModel() {

    val selectedDate = mutableStateOf(LocalDate.now())
    /**
     * The held people, kept across pages; its size decides which page the next load asks for.
     */
    private val people = mutableListOf<Any>()
    private var peopleSearchJob: Job? = null
    private var loadJob: Job? = null

    val pages: MutableStateFlow<Resource<Page<Any>>> =
        MutableStateFlow<Resource<Page<Any>>>(Resource.Loading<Page<Any>>())

    val loadRequested = mutableStateOf(false)

    fun loadPeopleWorking(forceRefresh: Boolean = false) {
        // The job is kept so that changeDate can cancel a load still running for an earlier date.
        loadJob = viewModelScope.launch {
            // Clearing here makes the page below come out as 1, so the list is rebuilt from
            // scratch.
            if (forceRefresh || loadRequested.value) {
                people.clear()
            }
            // Page numbers start at 1: 0 held gives page 1, 40 gives page 3, and 25 gives page 2
            // again.
            val page = people.size / 20 + 1
            val userId = sessionManager.userId()
            val range = rangeOf(selectedDate.value)

            getPeopleWorkingUseCase.loadCards(userId, page, range, 20, forceRefresh)
                .collect { res ->
                    when (res) {
                        is Resource.Error -> {
                            // Dropping the partial list means the next load after an error asks
                            // for page 1.
                            people.clear()
                            pages.value = Resource.Error(res.error)
                        }

                        is Resource.Loading ->
                            pages.value = Resource.Loading(
                                Page(
                                    people.toMutableStateList(),
                                    0
                                )
                            )

                        is Resource.Success -> {
                            // A success with null data changes neither the list nor the published
                            // state.
                            res.data?.let { pageResult ->
                                people.addAll(pageResult.list)
                                pages.value = Resource.Success(
                                    Page(
                                        list = people.toMutableStateList(),
                                        total = pageResult.total
                                    )
                                )
                            }
                        }
                    }
                    // Runs after every emission, including loading and error ones.
                    loadRequested.value = false
                }
        }
    }

    fun changeDate(
        selectedDate: LocalDate,
        debounce: Boolean = false,
        forceRefresh: Boolean = false,
    ) {
        // Only the latest selection survives; with debounce, calls within 300 ms of each other
        // apply just the last date. A load already started for the previous date is stopped here.
        peopleSearchJob?.cancel()
        loadJob?.cancel()
        peopleSearchJob = viewModelScope.launch {
            if (debounce) delay(300L)
            this@ScheduleViewModel2.selectedDate.value = selectedDate
            // Clearing the list makes the load below request page 1 for the new date.
            people.clear()
            loadPeopleWorking(forceRefresh)
        }
    }

    /** Shows the given day: same as changeDate without the debounce. */
    fun setDate(selectedDate: LocalDate) = changeDate(selectedDate)

    /**
     * Both ends of the range are the same instant, midnight UTC of the given day.
     */
    private fun rangeOf(date: LocalDate): Pair<Date, Date> {
        val converted = DateTimeUtils.toDate(
            date.atStartOfDay(ZoneId.of("UTC")).toInstant()
        )
        return converted to converted
    }
}
