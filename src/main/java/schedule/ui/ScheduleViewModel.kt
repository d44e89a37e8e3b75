/*
 * Backs a calendar schedule screen. For a chosen day it loads four paged card lists in parallel
 * coroutines and, for the chosen tab, per-day counts across three months. refresh is called
 * directly, from init or through selectDate. It cancels loads still running, empties the gathered
 * sets and starts the four load functions. Each load function collects a use-case flow and hands
 * every Resource to its apply function, which folds the result into an item set and publishes a
 * new CalendarListContentUiState with only its own slot changed. loadCounts runs on its own and
 * merges each month's counts into dataCounts, while updateListState and saveListState pass a
 * stored list and position to the toggle use case.
 */
package schedule.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mivinix.MiviNixPager
import app.mivinix.ExchangeListUseCase
import app.mivinix.GetZenvaVanCountsUseCase
import app.mivinix.GetExchangesCountsUseCase
import app.mivinix.GetMyShiftsCountsUseCase
import app.mivinix.PeopleWorkingCards
import app.mivinix.QualeMexLoader
import app.calendar.CalendarListContentUiState
import app.calendar.CalendarScreenState
import app.calendar.CalendarScreenUIState
import app.calendar.ShiftTab
import app.core.Resource
import session.SessionManager
import app.schedule.ToggleMiviNixRequestedStateUseCase
import app.ui2.MonthIndex
import ca.zalvorio.makeshift.common.data.ErrorDetail
import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState as MiviNix
import ca.zalvorio.makeshift.common.data.presentation.ExchangeExpandableCardUiState as Exchange
import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState as IMiviNix
import ca.zalvorio.makeshift.schedule.model.domain.Page
import ca.zalvorio.makeshift.common.data.presentation.PeopleWorkingCardUiState as PersonWorking
import ca.zalvorio.makeshift.common.data.presentation.MyShiftExpandableCardUiState as Shift
import ca.zalvorio.makeshift.schedule.model.domain.emptyDataCounts
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import java.util.Date

/**
 * Keeps screen state in flows and Compose state. Every coroutine here runs in viewModelScope, so
 * all of them end when the view model is cleared.
 */
class ScheduleViewModel(
    private val sessionManager: SessionManager,
    private val getMyShiftsUseCase: QualeMexLoader,
    private val getZenvaVanUseCase: MiviNixPager,
    private val getExchangesUseCase: ExchangeListUseCase,
    private val getPeopleWorkingUseCase: PeopleWorkingCards,
    private val getMyShiftsCountsUseCase: GetMyShiftsCountsUseCase,
    private val getZenvaVanCountsUseCase: GetZenvaVanCountsUseCase,
    private val getExchangesCountsUseCase: GetExchangesCountsUseCase,
    private val toggleMiviNixRequestedStateUseCase: ToggleMiviNixRequestedStateUseCase,
) : ViewModel() {
    /**
     * Taken once from the system clock and default zone when the view model is built. init and the
     * month check in loadCounts use this value, so it does not roll over at midnight.
     */
    val today: LocalDate = LocalDate.now()

    /**
     * refresh sets this to Success each time it runs; only the initial value is Loading(false).
     */
    private val _loadingStateFlow =
        MutableStateFlow<CalendarScreenState>(CalendarScreenState.Loading(false))
    val loadingStateFlow: StateFlow<CalendarScreenState> = _loadingStateFlow.asStateFlow()

    /**
     * updateListState sets this together with listPosition, and saveListState acts only when both
     * are non-null.
     */
    var listState: MutableList<IMiviNix>? = null
        private set
    var listPosition: Int? = null
        private set

    /**
     * Job of the current refresh. If a later refresh cancels it during its 300 ms wait, that date
     * selection is dropped before any load starts.
     */
    private var dateJob: Job? = null
    /**
     * Jobs started by the four load functions. They are launched on viewModelScope, not as
     * children of dateJob, so refresh has to cancel them here. Otherwise results for an old day
     * could still arrive and be merged into the newly emptied sets.
     */
    private val loadJobs = mutableListOf<Job>()

    /**
     * Five slots in the positional order every copy call below uses: my shifts, zenvaVan,
     * exchanges, people working and availability. All of them start as Loading without data.
     */
    private val _uiStateFlow = MutableStateFlow(
        CalendarListContentUiState(
            Resource.Loading<Page<Shift>>(),
            Resource.Loading<Page<MiviNix>>(),
            Resource.Loading<Page<Exchange>>(),
            Resource.Loading<Page<PersonWorking>>(),
            Resource.Loading<Page<Any>>()
        )
    )
    val uiStateFlow: StateFlow<CalendarListContentUiState> = _uiStateFlow.asStateFlow()

    val refreshing = MutableStateFlow(false)
    val selectedTab = MutableStateFlow(ShiftTab.MY_SHIFTS)
    /**
     * Job of the running loadCounts. A new call cancels it, so only the latest three-month pass
     * keeps writing.
     */
    private var countsJob: Job? = null
    /**
     * Maps each day to its count. mergeCounts swaps in a new map instead of changing this one, so
     * every merge emits a new value.
     */
    val dataCounts: MutableStateFlow<Map<LocalDate, Int>>
        = MutableStateFlow(emptyDataCounts())

    /**
     * Day used when refresh or loadCounts is called without a date. Only selectDate and loadCounts
     * change it.
     */
    private var selectedDate: LocalDate = LocalDate.now()
    /**
     * Items gathered across pages for the selected day. An item delivered twice (equal by its
     * class's equals) is kept once. The size of each set also sets the next page number in the
     * load functions.
     */
    private var myShifts = mutableSetOf<Shift>()
    private var zenvaVan = mutableSetOf<MiviNix>()
    private var exchanges = mutableSetOf<Exchange>()
    private var people = mutableSetOf<PersonWorking>()

    val errorState: MutableState<ErrorDetail> = mutableStateOf(ErrorDetail(""))

    /** The calendar screen's state: whether a day's details show, the days' shifts it keeps, and the tab it shows. */
    val showDetails: MutableState<Boolean> = mutableStateOf(false)
    val shiftCache: MutableState<HashMap<LocalDate, Any>> = mutableStateOf(HashMap())
    /**
     * Another name for selectedTab; both read the same flow.
     */
    val dataType get() = selectedTab

    /**
     * Read once, when the view model is built.
     */
    val loggedIn = sessionManager.isLoggedIn

    init {
        // Loads today at startup. Because dateChanged is true, even this first load waits 300 ms.
        refresh(selectedDate = today, dateChanged = true)
    }

    @JvmOverloads
    fun refresh(
        selectedDate: LocalDate = this.selectedDate,
        dateChanged: Boolean = false,
        clear: Boolean = false
    ) {
        // The calendar pager page for today's month, computed by MonthIndex from today's month
        // value.
        val calendarInitialPage  = MonthIndex.INSTANCE.monthIndexOf(today.monthValue, 11)

        // Published before any data arrives, so the screen leaves its loading state at once and
        // shows selectedDate while the lists fill in.
        _loadingStateFlow.value = CalendarScreenState.Success(CalendarScreenUIState(
           11,
            calendarInitialPage,
            selectedDate,
            0, false
        ))
        // Cancels the previous refresh and its loads before new ones start, so only one day's
        // results reach the sets.
        dateJob?.cancel()
        loadJobs.forEach { it.cancel() }
        loadJobs.clear()
        dateJob = viewModelScope.launch {
            if (dateChanged)
                // A new refresh inside this 300 ms wait cancels this job, so rapid date changes
                // start only one load.
                delay(300)
            // Emptying these sets makes each load below ask for page 1. people is not cleared here
            // because applyPeople replaces it on success.
            myShifts.clear()
            zenvaVan.clear()
            exchanges.clear()
            // Each load launches its own coroutine and returns at once, so all four run at the
            // same time.
            loadMyShifts(selectedDate, clear = clear)
            loadZenvaVan(selectedDate, clear = clear)
            loadExchanges(selectedDate, clear = clear)
            loadPeople(selectedDate, clear = clear)
        }
    }

    /** A day picked on the calendar (or today, on a mode switch): remembered, then loaded. */
    @JvmOverloads
    fun selectDate(date: LocalDate, dateChanged: Boolean = false, clear: Boolean = false) {
        selectedDate = date
        refresh(date, dateChanged, clear)
    }

    fun loadCounts(selectedDate: LocalDate? = null, dateChanged: Boolean = false,
                   clear: Boolean = false) {
        // A date passed in also becomes the stored selection, which the month check and the loop
        // below read.
        selectedDate?.let { this.selectedDate = it }
        countsJob?.cancel()
        countsJob = viewModelScope.launch {
            // Only wait when the selected month differs from the current one
            if (dateChanged && !(today.month == this@ScheduleViewModel.selectedDate.month &&
                        today.year == this@ScheduleViewModel.selectedDate.year)) {
                delay(300)
            }
            // Empties the whole map only when clear is set. Otherwise months outside the window
            // keep their earlier counts.
            if (clear) dataCounts.value = emptyDataCounts()
            // Covers the month before, the selected month and the month after. collect suspends
            // until each flow completes, so the months load in turn: for a date in March the order
            // is February, March, April.
            for (index in -1..1) {
                val date = this@ScheduleViewModel.selectedDate
                    .plusMonths(index.toLong())
                // Forces a refresh only on the first request of the pass, so clear reaches the
                // counts use case once.
                val clear = clear && index == -1
                // The tab is read again for each month, so switching tabs during a pass changes
                // what the remaining months fetch.
                when (selectedTab.value) {
                    ShiftTab.MY_SHIFTS ->
                        getMyShiftsCountsUseCase.getCounts(sessionManager.userId, date.toWeekDateRange(), clear)
                            .collect { mergeCounts(it, date) }
                    ShiftTab.AVAILABLE_SHIFTS ->
                        getZenvaVanCountsUseCase.getCounts(date.toWeekDateRange(), clear)
                            .collect { mergeCounts(it, date) }
                    ShiftTab.EXCHANGES ->
                        getExchangesCountsUseCase.getCounts(date.toWeekDateRange(), sessionManager.userId, clear)
                            .collect { mergeCounts(it, date) }
                }
            }
        }
    }

    //region use cases
    private fun toDayRange(date: LocalDate): Pair<Date, Date> {
        // Midnight UTC of the date as a java.util.Date. Both ends of the pair are this same
        // instant, and the list use cases get it as their date range.
        val day = DateTimeUtils.toDate(date.atStartOfDay(ZoneId.of("UTC")).toInstant())
        return day to day
    }

    private fun LocalDate.toWeekDateRange(): Pair<Date, Date> {
        // Covers the date's whole month. For a day in a 30-day month the pair is the 1st and the
        // 30th, each at midnight UTC.
        val firstDayOfWeek = withDayOfMonth(1)
        val lastDayOfWeek = firstDayOfWeek.withDayOfMonth(firstDayOfWeek.lengthOfMonth())
        return Pair(
            DateTimeUtils.toDate(firstDayOfWeek.atStartOfDay(ZoneId.of("UTC")).toInstant()),
            DateTimeUtils.toDate(lastDayOfWeek.atStartOfDay(ZoneId.of("UTC")).toInstant())
        )
    }

    fun loadExchanges(selectedDate: LocalDate, clear: Boolean = false) {
        loadJobs += viewModelScope.launch {
            val dateRange = toDayRange(selectedDate)
            // Pages hold 3 items, and the page number comes from the items already held. With 0
            // exchanges this asks for page 1; with 4 it asks for 4 / 3 + 1 = page 2.
            getExchangesUseCase
                .observeExchanges(dateRange, sessionManager.userId,
                    pageSize = 3, page = exchanges.count() / 3 + 1,
                    forceRefresh = clear)
                .collect { result ->
                    applyExchanges(result)
                }
        }
    }

    fun loadMyShifts(selectedDate: LocalDate, clear: Boolean = false) {
        loadJobs += viewModelScope.launch {
            val dateRange = toDayRange(selectedDate)
            // Uses the same paging rule as loadExchanges, based on the size of myShifts.
            getMyShiftsUseCase.observeShifts(
                sessionManager.userId,
                pageSize = 3, dateRange = dateRange,
                page = myShifts.count() / 3 + 1, forceRefresh = clear)
                .collect { result ->
                    applyMyShifts(result)
                }
        }
    }

    fun loadPeople(selectedDate: LocalDate, clear: Boolean = false) {
        loadJobs += viewModelScope.launch {
            val dateRange = toDayRange(selectedDate)
            // Always asks for page 1 with a limit of 3, because applyPeople replaces the set
            // instead of adding to it.
            getPeopleWorkingUseCase.loadCards(
                sessionManager.userId,
                limit = 3, date = dateRange, page = 1, forceRefresh = clear)
                .collect { result ->
                    applyPeople(result)
                }
        }
    }

    fun loadZenvaVan(selectedDate: LocalDate, clear: Boolean = false) {
        loadJobs += viewModelScope.launch {
            val dateRange = toDayRange(selectedDate)
            // Uses the same paging rule, based on the size of zenvaVan. This use case takes
            // refresh where the others take forceRefresh.
            getZenvaVanUseCase.streamShifts(
                pageSize = 3, dateRange = dateRange,
                page = zenvaVan.count() / 3 + 1, refresh = clear)
                .collect { result ->
                    applyZenvaVan(result)
                }
        }
    }

    /**
     * Synchronized on the view model, so merges from different collects cannot interleave their
     * read, copy and write of dataCounts.
     */
    @Synchronized
    private fun mergeCounts(result: Resource<Map<LocalDate, Int>>,
                            date: LocalDate) {
        // Loading and Error results leave the counts unchanged.
        if (result is Resource.Success) {
            val map = emptyDataCounts()
            for ((key, value) in dataCounts.value) {
                // Keeps entries from other months and drops those in date's month, which the
                // result then supplies. Example: with February and March entries and a March
                // result, February stays and March is replaced.
                if (date.month != key.month) {
                    map[key] = value
                }
            }
            // A Success with null data only removes that month's old entries.
            result.data?.let { map.putAll(it) }
            dataCounts.value = map
        }
    }

    //endregion
    // Re-applies the stored list state once both parts of it are known
    fun saveListState() {
        // Runs only after updateListState has stored both values. It passes true as the last
        // argument, where updateListState passes false.
        if (listState != null && listPosition != null) {
            viewModelScope.launch {
                toggleMiviNixRequestedStateUseCase.toggle(errorState, listState!!, listPosition!!, true)
            }
        }
    }

    /**
     * Stores the list and index for saveListState, then calls the toggle use case on them with
     * false. The list is kept by reference, so later changes the caller makes to it also reach
     * saveListState.
     */
    fun updateListState(listState: MutableList<IMiviNix>, index: Int) {
        this.listState = listState
        listPosition = index
        viewModelScope.launch {
            toggleMiviNixRequestedStateUseCase.toggle(errorState, listState, index, false)
        }
    }

    /**
     * Error and Loading replace only this slot. Loading shows the items gathered so far with a
     * total of 0, so earlier pages stay visible while the next one loads.
     */
    private fun applyZenvaVan(it: Resource<Page<MiviNix>>)
    {
        when (it) {
            is Resource.Error -> {
                _uiStateFlow.update { state ->
                    state.copy(state.myShifts, Resource.Error<Page<MiviNix>>(it.error), state.exchanges, state.peopleWorking, state.availability)
                }
            }
            is Resource.Loading -> {
                _uiStateFlow.update { state ->
                    val page = Page(list = zenvaVan.toMutableStateList(), total = 0)
                    state.copy(state.myShifts, Resource.Loading(page), state.exchanges, state.peopleWorking, state.availability)
                }
            }
            is Resource.Success -> {
                // A Success with null data changes nothing.
                it.data?.let { data->
                    _uiStateFlow.update{ uiState ->
                        zenvaVan.addAll(data.list)
                        uiState.copy(uiState.myShifts, Resource.Success(
                            Page(
                                list = zenvaVan.toMutableStateList(),
                                total = data.total
                            )
                        ), uiState.exchanges, uiState.peopleWorking, uiState.availability)
                    }
                }
            }
        }
    }

    /**
     * Same pattern as applyZenvaVan, applied to the first slot.
     */
    private fun applyMyShifts(it: Resource<Page<Shift>>) {
        when (it) {
            is Resource.Error -> {
                _uiStateFlow.update { state -> state.copy(Resource.Error<Page<Shift>>(it.error), state.zenvaVan, state.exchanges, state.peopleWorking, state.availability) }
            }
            is Resource.Loading -> {
                _uiStateFlow.update { state ->
                    state.copy(Resource.Loading(Page(
                            list = myShifts.toMutableStateList(), total = 0)), state.zenvaVan, state.exchanges, state.peopleWorking, state.availability)
                }
            }
            is Resource.Success -> {
                it.data?.let { data: Page<Shift> ->
                    _uiStateFlow.update { state: CalendarListContentUiState ->
                        myShifts.addAll(data.list)
                        state.copy(Resource.Success(Page(
                                list = myShifts.toMutableStateList(), total = data.total)), state.zenvaVan, state.exchanges, state.peopleWorking, state.availability)}
                }
            }
        }
    }

    /**
     * Same pattern as applyZenvaVan, applied to the exchanges slot.
     */
    private fun applyExchanges(it: Resource<Page<Exchange>>) {
        when (it) {
            is Resource.Error -> {
                _uiStateFlow.update { state ->
                    state.copy(state.myShifts, state.zenvaVan, Resource.Error<Page<Exchange>>(it.error), state.peopleWorking, state.availability)
                }
            }
            is Resource.Loading -> {
                _uiStateFlow.update { state ->
                    state.copy(state.myShifts, state.zenvaVan, Resource.Loading(
                            Page(list = exchanges.toMutableStateList(), total = 0)), state.peopleWorking, state.availability)
                }
            }
            is Resource.Success -> {
                it.data?.let { data->
                    _uiStateFlow.update { state ->
                        exchanges.addAll(data.list)
                        state.copy(state.myShifts, state.zenvaVan, Resource.Success(Page(
                                list = exchanges.toMutableStateList(), total = data.total
                            )), state.peopleWorking, state.availability)
                    }
                }

            }
        }
    }

    /**
     * Unlike the other apply functions, Success replaces the people set with the page's items
     * instead of adding to it. This matches loadPeople always asking for page 1.
     */
    private fun applyPeople(it: Resource<Page<PersonWorking>>) {
        when (it) {
            is Resource.Error -> {
                _uiStateFlow.update { state -> state.copy(
                    state.myShifts, state.zenvaVan, state.exchanges, Resource.Error<Page<PersonWorking>>(it.error), state.availability)
                }
            }
            is Resource.Loading -> {
                // Loading shows the previous day's people until the new page arrives, because
                // refresh does not clear this set.
                _uiStateFlow.update { state -> state.copy(
                    state.myShifts, state.zenvaVan, state.exchanges, Resource.Loading(Page(list = people.toMutableStateList(), total = 0)), state.availability)}
            }
            is Resource.Success -> {
                it.data?.let { data: Page<PersonWorking> ->
                    _uiStateFlow.update { state ->
                        people = data.list.toMutableSet()
                        state.copy(
                            state.myShifts, state.zenvaVan, state.exchanges, Resource.Success(
                                Page(
                                    list = people.toMutableStateList(),
                                    total = data.total
                                )
                            )
                        , state.availability)
                    }
                }
            }
        }
    }


}
