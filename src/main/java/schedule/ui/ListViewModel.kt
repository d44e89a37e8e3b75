/*
 * Drives a paged list of shift entries for the month of a chosen date, across three tabs, and
 * publishes it to the UI as a StateFlow of ListUiState. A load starts in loadShiftsForDate or
 * selectDate, which pick a use-case loader by tab and hand it to reloadShifts. reloadShifts
 * collects the loader's Resource flow and routes each emission through applyPageResult to a
 * loading, error or list-content update. New pages are merged into the SnapshotStateList already
 * held by the current state, so one list instance is changed in place across pages. pageIndex,
 * endReached and loadingJob are shared paging state: a full page advances pageIndex, a short page
 * sets endReached, and each new load cancels the one before it.
 */
package schedule.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mivinix.MiviNixPager
import app.mivinix.ExchangeListUseCase
import app.mivinix.QualeMexLoader
import app.calendar.ShiftsState as ListContentUiState
import app.calendar.ListScreenUIState
import app.calendar.ListUiState
import app.calendar.ShiftTab
import app.core.Resource
import session.SessionManager
import app.schedule.ToggleMiviNixRequestedStateUseCase
import ca.zalvorio.makeshift.common.data.ErrorDetail
import ca.zalvorio.makeshift.common.data.presentation.AvailabilityExpandableCardUiState
import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState
import ca.zalvorio.makeshift.common.data.presentation.ExchangeExpandableCardUiState
import ca.zalvorio.makeshift.common.data.presentation.MyShiftExpandableCardUiState
import ca.zalvorio.makeshift.schedule.model.domain.Page
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import java.util.Date

/**
 * Every load runs in viewModelScope, so collection stops when the ViewModel is cleared.
 */
class ListViewModel(
    private val sessionManager: SessionManager,
    private val getMyShiftsUseCase: QualeMexLoader,
    private val getZenvaVanUseCase: MiviNixPager,
    private val getExchangesUseCase: ExchangeListUseCase,
    private val toggleMiviNixRequestedStateUseCase: ToggleMiviNixRequestedStateUseCase
) : ViewModel() {


    /**
     * reloadShifts cancels this job before starting another, so at most one collection it started
     * is live at a time.
     */
    private var loadingJob: Job? = null
    /**
     * Set once a page returns fewer than pageSize items. While it is set, a refresh load stops
     * before fetching. loadShiftsForDate clears it.
     */
    private var endReached = false

    /**
     * Page size passed to every loader, and the threshold updatePagination compares each page
     * against.
     */
    private val pageSize = 20

    /**
     * One-based page number passed to the loader. loadShiftsForDate and every non-refresh load
     * reset it to 1, and updatePagination advances it after each full page.
     */
    private var pageIndex = 1

    /**
     * Date that createInitialState uses whenever a state is rebuilt from defaults.
     * updateSelectedDate keeps it in step with the selected date.
     */
    private var requestedDate: LocalDate = LocalDate.now()

    /**
     * Starts as a Success with today's date, the MY_SHIFTS tab and an empty list, so
     * currentSuccessState is non-null before the first load.
     */
    private val uiState = MutableStateFlow<ListUiState>(
        ListUiState.Success(
            ListScreenUIState(
                selectedDate = LocalDate.now(),
                selectedTab = ShiftTab.MY_SHIFTS,
                state = ListContentUiState.MyShifts(mutableStateListOf<Any>())
            )
        )
    )

    val uiStateFlow = uiState.asStateFlow()

    /**
     * Compose state that both toggle calls receive as their errorState. This class only passes it
     * along and never reads it.
     */
    val pagingDataFlow = mutableStateOf(ErrorDetail(detail = ""))

    /**
     * Default screen state for a tab, marked as refreshing with an empty list. It is used when
     * there is no current Success state to copy from.
     */
    private fun createInitialState(tab: ShiftTab): ListScreenUIState {
        return ListScreenUIState(
            selectedDate = requestedDate,
            selectedTab = tab,
            isRefreshing = true,
            hasError = false,
            state = emptyShiftsState(tab)
        )
    }

    /**
     * Each tab maps to its own content subtype. This lets the list builders tell whether the list
     * already shown belongs to the same tab.
     */
    private fun emptyShiftsState(tab: ShiftTab): ListContentUiState {
        return when (tab) {
            ShiftTab.MY_SHIFTS -> ListContentUiState.MyShifts(mutableStateListOf<Any>())
            ShiftTab.AVAILABLE_SHIFTS -> ListContentUiState.ZenvaVan(mutableStateListOf<Any>())
            ShiftTab.EXCHANGES -> ListContentUiState.Exchanges(mutableStateListOf<Any>())
        }
    }

    /**
     * Null while the state is Loading or Error, which makes later updates rebuild from
     * createInitialState.
     */
    private fun currentSuccessState() =
        (uiState.value as? ListUiState.Success)?.state

    // Covers the whole month of the given date, from its first to its last day in UTC.
    private fun dateRangeOf(date: LocalDate): Pair<Date, Date> {
        val firstDay = date.withDayOfMonth(1)
        val lastDay = firstDay.withDayOfMonth(firstDay.lengthOfMonth())
        val from = DateTimeUtils.toDate(firstDay.atStartOfDay(ZoneId.of("UTC")).toInstant())
        // The end names the last day by its start, midnight UTC, as a day is named throughout; the
        // range takes that day in. For a 30-day month the range runs from day 1 to day 30.
        val to = DateTimeUtils.toDate(lastDay.atStartOfDay(ZoneId.of("UTC")).toInstant())
        return Pair(from, to)
    }

    /**
     * Turns one page into screen state. build merges the page with the current list, the result
     * replaces uiState, and then the page's size drives pagination. A null list leaves both the
     * state and the paging untouched, so a non-refresh load stays in Loading.
     */
    private fun applyListContent(
        list: List<Any>?,
        current: ListScreenUIState?,
        refresh: Boolean,
        tab: ShiftTab,
        build: (List<Any>, ListScreenUIState?, Boolean) -> ListContentUiState
    ) {
        if (list == null) return
        val shiftsState = build(list, current, refresh)
        // isLastPage is true only when the merged list is empty. Whether more pages exist is
        // tracked separately by endReached.
        val isLast = isEmpty(shiftsState)

        // current is the Success state captured before the load began, not the Loading state shown
        // in the meantime. So a non-refresh load restores the earlier screen fields around the new
        // list.
        val newState = if (current == null) {
            createInitialState(tab).copy(
                state = shiftsState,
                isLoadingPage = false,
                isRefreshing = false,
                hasError = false,
                isLastPage = isLast
            )
        } else {
            // selectedTab is overwritten because current may have been captured while another tab
            // was shown.
            current.copy(
                selectedTab = tab,
                state = shiftsState,
                isLoadingPage = false,
                isRefreshing = false,
                hasError = false,
                isLastPage = isLast
            )
        }

        uiState.value = ListUiState.Success(newState)
        // Uses the size of this page, not of the merged list. For example, a 20-item page appended
        // to 40 shown items still advances pageIndex, and a 5-item page sets endReached.
        updatePagination(list.size)
    }

    /**
     * For a refresh, the shown list is kept and only flagged with hasError. Otherwise the whole
     * screen becomes an Error with retry set to false.
     */
    private fun showLoadResult(detail: ErrorDetail, refresh: Boolean) {
        if (refresh) {
            // Relies on uiState holding a Success, which refreshState writes at the start of every
            // refresh load.
            val state = (uiState.value as ListUiState.Success).state

            uiState.value = ListUiState.Success(
                state.copy(
                    selectedTab = state.selectedTab,
                    isRefreshing = false,
                    hasError = true
                )
            )
        } else {
            uiState.value = ListUiState.Error(
                message = "Error loading shifts",
                retry = false
            )
        }
    }

    /**
     * During a refresh, Loading emissions are ignored, so the current list stays visible with its
     * isRefreshing flag.
     */
    private fun showLoading(refresh: Boolean) {
        if (refresh) return
        uiState.value = ListUiState.Loading(true)
    }

    /**
     * Called for each emission of the loader's flow, so a flow that emits Loading and then Success
     * shows the loading state before the list.
     */
    private fun applyPageResult(
        resource: Resource<*>,
        current: ListScreenUIState?,
        refresh: Boolean,
        onList: (List<Any>?, ListScreenUIState?, Boolean) -> Unit
    ) {
        when (resource) {
            is Resource.Loading -> showLoading(refresh)
            is Resource.Success -> {
                // The payload is cast unchecked to Page<Any>. A null page passes a null list on,
                // and applyListContent ignores it.
                val page = resource.data as Page<Any>?
                onList(page?.list, current, refresh)
            }
            is Resource.Error -> showLoadResult(resource.error, refresh)
        }
    }

    private fun isEmpty(state: ListContentUiState): Boolean {
        return when (state) {
            is ListContentUiState.MyShifts -> state.myShifts.isEmpty()
            is ListContentUiState.ZenvaVan -> state.zenvaVan.isEmpty()
            is ListContentUiState.Exchanges -> state.exchanges.isEmpty()
        }
    }

    /**
     * Prepares uiState before fetching. A refresh keeps the current screen and marks it
     * refreshing, or falls back to defaults if none is shown. A non-refresh load restarts paging
     * at page 1 and shows a full Loading state.
     */
    private fun refreshState(
        refresh: Boolean,
        current: ListScreenUIState?,
        tab: ShiftTab
    ) {
        if (refresh) {
            val refreshedState = current?.copy(
                isRefreshing = true
            ) ?: createInitialState(tab)

            uiState.value = ListUiState.Success(refreshedState)
        } else {
            pageIndex = 1
            uiState.value = ListUiState.Loading(true)
        }
    }

    /**
     * A non-refresh load always proceeds. A refresh proceeds only while endReached is false.
     */
    private fun shouldLoadNextPage(refresh: Boolean): Boolean {
        return if (refresh) !endReached else true
    }

    /**
     * Last list and index given to setListState, kept so requestRefresh can repeat the toggle on
     * them.
     */
    var listState: List<Any>? = null
        private set

    var pageCount: Int? = null
        private set

    /**
     * Stores the list and index, then launches the toggle use case on them with requested set to
     * false and pagingDataFlow as its error state. The list is cast to a MutableList of
     * MiviNixExpandableCardUiState, so the caller must pass such a list.
     */
    fun setListState(listState: List<Any>, currentPageIndex: Int) {
        this.listState = listState
        pageCount = currentPageIndex

        viewModelScope.launch {
            toggleMiviNixRequestedStateUseCase.toggle(
                errorState = pagingDataFlow,
                cardUiStateList = listState as MutableList<MiviNixExpandableCardUiState>,
                index = currentPageIndex,
                requested = false
            )
        }
    }

    /**
     * The three builders differ only in which content subtype they read and wrap. The list already
     * shown is reused only when the current content is of that same subtype; otherwise a new empty
     * list is started.
     */
    private fun updateZenvaVanListContent(
        list: List<Any>,
        current: ListScreenUIState?,
        refresh: Boolean,
    ): ListContentUiState = ListContentUiState.ZenvaVan(
        mergeIntoList(
            list,
            current,
            refresh
        ) { state ->
            (state?.state as? ListContentUiState.ZenvaVan)?.zenvaVan ?: mutableStateListOf()
        }
    )

    private fun updateExchangesListContent(
        list: List<Any>,
        current: ListScreenUIState?,
        refresh: Boolean,
    ): ListContentUiState = ListContentUiState.Exchanges(
        mergeIntoList(
            list,
            current,
            refresh
        ) { state ->
            (state?.state as? ListContentUiState.Exchanges)?.exchanges ?: mutableStateListOf()
        }
    )


    private fun updateMyShiftsListContent(
        list: List<Any>,
        current: ListScreenUIState?,
        refresh: Boolean,
    ): ListContentUiState = ListContentUiState.MyShifts(
        mergeIntoList(
            list,
            current,
            refresh
        ) { state ->
            (state?.state as? ListContentUiState.MyShifts)?.myShifts ?: mutableStateListOf()
        }
    )

    // Appends the new page to the existing list, or replaces it when this is not a refresh.
    private fun <T> mergeIntoList(
        list: List<Any>,
        current: ListScreenUIState?,
        refresh: Boolean,
        existing: (ListScreenUIState?) -> SnapshotStateList<T>
    ): SnapshotStateList<T> {

        // existing returns the list instance held by the current state, so clear and addAll change
        // what is already on screen. Compose observes these changes because the list is a
        // SnapshotStateList.
        val result = existing(current)

        // For example, with 20 items shown, a refresh page of 20 gives 40 items, while a
        // non-refresh page of 20 gives 20.
        if (!refresh) {
            result.clear()
        }

        // Unchecked cast: elements are added as given, with no conversion.
        result.addAll(list as Collection<T>)

        return result
    }

    /**
     * Replaces in place every item whose id matches cardId with a copy carrying the new expanded
     * flag. If several items share the id, all of them change; items of other types are left
     * alone. Assigning by index leaves the size unchanged, so the iteration keeps walking the same
     * positions.
     */
    private fun <T> updateExpandableCardState(
        cardId: Long,
        isExpanded: Boolean,
        items: MutableList<T>
    ) {
        items.forEachIndexed { index, item ->
            when (item) {
                is MyShiftExpandableCardUiState -> {
                    if (item.id == cardId) {
                        items[index] = item.copy(expanded = isExpanded) as T
                    }
                }
                is MiviNixExpandableCardUiState -> {
                    if (item.id == cardId) {
                        items[index] = item.copy(expanded = isExpanded) as T
                    }
                }
                is ExchangeExpandableCardUiState -> {
                    if (item.id == cardId) {
                        items[index] = item.copy(expanded = isExpanded) as T
                    }
                }
                is AvailabilityExpandableCardUiState -> {
                    if (item.id == cardId) {
                        items[index] = item.copy(expanded = isExpanded) as T
                    }
                }
            }
        }
    }

    /**
     * The list is changed in place and then rewrapped with copy, so the new content object holds
     * the same list instance.
     */
    private fun updateExpandableState(cardId: Long, isExpanded: Boolean, state: ListContentUiState): ListContentUiState {
        return when (state) {
            is ListContentUiState.MyShifts -> {
                updateExpandableCardState(cardId, isExpanded, state.myShifts)
                state.copy(state.myShifts)
            }
            is ListContentUiState.ZenvaVan -> {
                updateExpandableCardState(cardId, isExpanded, state.zenvaVan)
                state.copy(state.zenvaVan)
            }
            is ListContentUiState.Exchanges -> {
                updateExpandableCardState(cardId, isExpanded, state.exchanges)
                state.copy(state.exchanges)
            }
        }
    }

    /**
     * Ignored unless a Success is shown, since only then is there a list to change.
     */
    fun updateCardExpanded(cardId: Long, isExpanded: Boolean) {
        if (uiState.value !is ListUiState.Success) return

        val listUiState = (uiState.value as ListUiState.Success)
        val state = listUiState.state
        val updatedState = updateExpandableState(cardId, isExpanded, state.state)

        uiState.value = ListUiState.Success(
            state.copy(
                state = updatedState
            )
        )
    }

    /**
     * The date is stored on a Success state, and is always kept for any state rebuilt from
     * defaults.
     */
    private fun updateSelectedDate(selectedDate: LocalDate) {
        // Stored first, so a later createInitialState uses the new date even when the current view
        // is not a Success.
        requestedDate = selectedDate
        val currentView = uiState.value

        if (currentView is ListUiState.Success) {
            uiState.value = ListUiState.Success(
                currentView.state.copy(selectedDate = selectedDate)
            )
        }
    }

    /**
     * Example with pageSize 20: a 20-item page 1 moves pageIndex to 2 for the next refresh load. A
     * 19-item page sets endReached and leaves pageIndex as it is.
     */
    private fun updatePagination(size: Int) {
        if (size < pageSize) {
            endReached = true
        } else {
            pageIndex++
            endReached = false
        }
    }

    /**
     * Repeats the toggle from setListState on the stored list and index, this time with requested
     * set to true. It does nothing until setListState has been called.
     */
    fun requestRefresh() {
        if (listState != null && pageCount != null) {
            viewModelScope.launch {
                toggleMiviNixRequestedStateUseCase.toggle(
                    errorState = pagingDataFlow,
                    cardUiStateList = listState!! as MutableList<MiviNixExpandableCardUiState>,
                    index = pageCount!!,
                    requested = true
                )
            }
        }
    }

    /**
     * Starts a fresh, non-refresh load of the month containing selectedDate for the chosen tab,
     * replacing the shown list with page 1. The date and the paging state are reset synchronously,
     * before the coroutine runs. forceRefresh reaches each of the three loaders, but isDebounce
     * reaches only the MY_SHIFTS load.
     */
    fun loadShiftsForDate(
        selectedDate: LocalDate,
        selectedCategory: ShiftTab,
        forceRefresh: Boolean = false,
        isDebounce: Boolean = false
    ) {
        val dateRange = dateRangeOf(selectedDate)

        updateSelectedDate(selectedDate)
        pageIndex = 1
        endReached = false

        // This launch is not stored. It only calls reloadShifts, whose own job is the one a later
        // load cancels.
        viewModelScope.launch {
            when (selectedCategory) {
                ShiftTab.MY_SHIFTS -> {
                    reloadShifts(
                        dateRange = dateRange,
                        refresh = false,
                        tab = selectedCategory,
                        loader = { pageSize, date, page ->
                            getMyShiftsUseCase.observeShifts(
                                siteId = sessionManager.currentUserId(),
                                pageSize = pageSize,
                                dateRange = date,
                                page = page,
                                forceRefresh = forceRefresh
                            )
                        },
                        onList = { list, current, refresh ->
                            applyListContent(list, current, refresh, selectedCategory, ::updateMyShiftsListContent)
                        },
                        isDebounce = isDebounce
                    )
                }
                ShiftTab.AVAILABLE_SHIFTS -> {
                    reloadShifts(
                        dateRange = dateRange,
                        refresh = false,
                        tab = selectedCategory,
                        loader = { pageSize, date, page ->
                            getZenvaVanUseCase.streamShifts(
                                pageSize = pageSize,
                                dateRange = date,
                                page = page,
                                refresh = forceRefresh
                            )
                        },
                        onList = { list, current, refresh ->
                            applyListContent(list, current, refresh, selectedCategory, ::updateZenvaVanListContent)
                        }
                    )
                }
                ShiftTab.EXCHANGES -> {
                    reloadShifts(
                        dateRange = dateRange,
                        refresh = false,
                        tab = selectedCategory,
                        loader = { pageSize, date, page ->
                            getExchangesUseCase.observeExchanges(
                                dateRange = date,
                                accountId = sessionManager.currentUserId(),
                                pageSize = pageSize,
                                page = page,
                                forceRefresh = forceRefresh
                            )
                        },
                        onList = { list, current, refresh ->
                            applyListContent(list, current, refresh, selectedCategory, ::updateExchangesListContent)
                        }
                    )
                }
            }
        }
    }

    /**
     * Loads the page at the current pageIndex for the month containing selectedDate as a refresh,
     * appending it to the shown list. It neither stores the date nor resets paging, so once
     * endReached is set the started job stops at once. No forceRefresh flag is passed.
     */
    fun selectDate(selectedDate: LocalDate, selectedCategory: ShiftTab) {
        val dateRange = dateRangeOf(selectedDate)
        when (selectedCategory) {
            ShiftTab.MY_SHIFTS -> {
                reloadShifts(
                    dateRange = dateRange,
                    refresh = true,
                    tab = selectedCategory,
                    loader = { pageSize, date, page ->
                        getMyShiftsUseCase.observeShifts(
                            siteId = sessionManager.currentUserId(),
                            pageSize = pageSize,
                            dateRange = date,
                            page = page
                        )
                    },
                    onList = { list, current, refresh ->
                        applyListContent(list, current, refresh, selectedCategory, ::updateMyShiftsListContent)
                    }
                )
            }
            ShiftTab.AVAILABLE_SHIFTS -> {
                reloadShifts(
                    dateRange = dateRange,
                    refresh = true,
                    tab = selectedCategory,
                    loader = { pageSize, date, page ->
                        getZenvaVanUseCase.streamShifts(
                            pageSize = pageSize,
                            dateRange = date,
                            page = page
                        )
                    },
                    onList = { list, current, refresh ->
                        applyListContent(list, current, refresh, selectedCategory, ::updateZenvaVanListContent)
                    }
                )
            }
            ShiftTab.EXCHANGES -> {
                reloadShifts(
                    dateRange = dateRange,
                    refresh = true,
                    tab = selectedCategory,
                    loader = { pageSize, date, page ->
                        getExchangesUseCase.observeExchanges(
                            dateRange = date,
                            accountId = sessionManager.currentUserId(),
                            pageSize = pageSize,
                            page = page
                        )
                    },
                    onList = { list, current, refresh ->
                        applyListContent(list, current, refresh, selectedCategory, ::updateExchangesListContent)
                    }
                )
            }
        }
    }

    // Cancels any running load and starts collecting the next page.
    private fun reloadShifts(
        dateRange: Pair<Date, Date>,
        refresh: Boolean = false,
        tab: ShiftTab,
        loader: suspend (Int, Pair<Date, Date>, Int) -> Flow<Resource<*>>,
        onList: (List<Any>?, ListScreenUIState?, Boolean) -> Unit,
        isDebounce: Boolean = false
    ): Job {
        // Cancelling first stops an earlier, slower request from writing its results over a newer
        // one.
        loadingJob?.cancel()

        loadingJob = viewModelScope.launch {
            if (!shouldLoadNextPage(refresh)) return@launch

            // Captured before refreshState changes uiState, so the screen as it was before the
            // load is what new pages merge into.
            val current = currentSuccessState()

            refreshState(refresh, current, tab)
            // The delay comes after the state change and before the fetch. A newer call within 300
            // ms cancels this job during the delay, so only the last call of a quick series
            // fetches.
            if (isDebounce) delay(300)

            // pageIndex is read here, after refreshState may have reset it to 1.
            loader(
                pageSize,
                dateRange,
                pageIndex
            ).collect { resource ->
                applyPageResult(
                    resource = resource,
                    current = current,
                    refresh = refresh,
                    onList = onList
                )
            }
        }
        // Non-null because it was assigned just above.
        return loadingJob!!
    }
}
