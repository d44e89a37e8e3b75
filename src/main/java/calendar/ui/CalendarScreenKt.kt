/*
 * Builds a calendar screen made of a month pager above a list of schedule sections, with a sticky
 * day bar and pull-to-refresh. CalendarScreen collects the view model's loading state. It draws
 * nothing while loading and passes the Success UI state to CalendarScreenContent along with a
 * refresh action. CalendarScreenContent keeps per-date selection sets and accordion flags, then
 * lays out CalendarView, CalendarListHeader and the section items. Date changes from pager clicks,
 * the day bar arrows and the Today entry all go through selectDateAndScroll, which reports the
 * date and then animates the pager back to its current page if it has not settled there.
 */
package calendar.ui

import org.threeten.bp.LocalDate
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alertdialog.AlertDialogs
import header.dateSelectionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import menu.MenuItem
import app.calendar.CalendarScreenUIState
import app.calendar.CalendarScreenState
import app.calendar.ShiftTab
import res.Strings
import theme.AppTheme
import date.format.DateFormatter
import schedule.ui.ScheduleViewModel
import app.ui2.MakeShiftCalendarKt

@Composable
fun CalendarScreen(
    pagerState: PagerState,
    scope: CoroutineScope,
    selectedDate: LocalDate,
    dataType: ShiftTab,
    onDateSelected: (LocalDate) -> Unit
) {
    val vm: ScheduleViewModel = viewModel()
    // Remembered without a key, so the first flow reference from the view model is kept for as
    // long as this call stays in the composition.
    val calendarUiStateFlow = remember { vm.loadingStateFlow }
    val uiState by calendarUiStateFlow.collectAsState()

    when (uiState) {
        is CalendarScreenState.Loading -> {
        }
        is CalendarScreenState.Success -> CalendarScreenContent((uiState as CalendarScreenState.Success).calendarScreenUIState, pagerState, scope, selectedDate, dataType, { newDate ->
            onDateSelected(newDate)
        }, {
            // Refreshes the date captured at this composition, then reloads the counts with clear
            // set, in that order.
            vm.refresh(selectedDate, false, true)
            vm.loadCounts(dateChanged = false, clear = true)
        }
        )
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun CalendarScreenContent(
    uiState: CalendarScreenUIState,
    pagerState: PagerState,
    scope: CoroutineScope,
    selectedDate: LocalDate,
    dataType: ShiftTab,
    onDateSelected: (LocalDate) -> Unit,
    onRefresh: () -> Unit,
) {
    val context = LocalContext.current
    val vm: ScheduleViewModel = viewModel()

    val scheduleUiState = vm.uiStateFlow.collectAsState()

    // Keyed on selectedDate, so choosing another date discards these sets and starts with empty
    // ones. They are plain mutable sets rather than snapshot state, so changing them does not by
    // itself trigger recomposition.
    val myShiftsSelection = remember(selectedDate) { mutableSetOf<Long>() }
    val zenvaVanSelection = remember(selectedDate) { mutableSetOf<Long>() }
    val shiftExchanges = remember(selectedDate) { mutableSetOf<Long>() }

    val isRefreshing by rememberUpdatedState(uiState.isRefreshing)
    // On a pull, only the my-shifts and zenvaVan selections are emptied before the caller's
    // refresh runs; shiftExchanges is left as is.
    val screenRefreshState = rememberPullRefreshState(isRefreshing, {
        myShiftsSelection.clear()
        zenvaVanSelection.clear()
        onRefresh()
    })

    // State for accordion sections
    val isMyShiftsSectionExpanded = remember { mutableStateOf(true) }
    // Only the my-shifts section starts expanded.
    val isZenvaVanSectionExpanded = remember { mutableStateOf(false) }
    val isShiftExchangesSectionExpanded = remember { mutableStateOf(false) }
    val isShiftExchangeOfferedExpanded = remember { mutableStateOf(false) }


    val shiftUiState by vm.refreshing.collectAsState()
    // While the view model is not refreshing, every recomposition sets the three section flags
    // from dataType. For example, EXCHANGES leaves only the exchanges flag true. The
    // offered-exchange flag is never set here.
    if (!shiftUiState) {
        // determines which section is expanded from the selected data type
        isMyShiftsSectionExpanded.value = dataType == ShiftTab.MY_SHIFTS
        isZenvaVanSectionExpanded.value = dataType == ShiftTab.AVAILABLE_SHIFTS
        isShiftExchangesSectionExpanded.value = dataType == ShiftTab.EXCHANGES
    }

    // Read once per composition; the exchanges item exists only when this is true.
    val isLoggedIn = vm.loggedIn

    // allow refresh when app resumes
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        // Runs on every ON_RESUME and reloads the date selected when the effect was composed.
        vm.refresh(selectedDate, true, false)
    }

    // show a dialog when an error has occurred loading data
    val pagingState = vm.errorState
    // Shows an error dialog driven by vm.errorState; its second callback saves the list state.
    AlertDialogs.errorDialog(
        pagingState,
        {}, { vm.saveListState() }, currentComposer, 0, 0
    )

    // pullRefresh sits on the Box, so drags anywhere over the list feed screenRefreshState. The
    // indicator is drawn after the list, so it overlays the top of it.
    Box(
        modifier = Modifier
            .padding(horizontal = 6.dp)
            .fillMaxWidth()
            .pullRefresh(screenRefreshState)
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Calendar section
            item(key = "calendar") {
                // The month grid scrolls away with the list, unlike the day bar below it.
                CalendarView(
                    uiState,
                    pagerState,
                    scope,
                    selectedDate,
                    onDateSelected
                )
            }

            // Stays pinned at the top while the section items scroll beneath it.
            stickyHeader {
                CalendarListHeader(
                    uiState.calendarInitialPage,
                    selectedDate,
                    pagerState,
                    scope,
                    onDateSelected
                )
            }

            // Fixed keys let the lazy list keep each section's item state across recompositions.
            item(key = "myShifts") {
                SelectAllItem(scheduleUiState, isMyShiftsSectionExpanded, vm, selectedDate, myShiftsSelection)
            }

            item(key = "zenvaVan") {
                CalendarItemContent(
                    scheduleUiState,
                    isZenvaVanSectionExpanded,
                    vm,
                    selectedDate,
                    zenvaVanSelection
                )
            }

            if (isLoggedIn) {
                item(key = "exchanges") {
                    // Receives both the exchange set and the zenvaVan selection set.
                    with(ExchangeHeaderItem(
                        scheduleUiState,
                        isShiftExchangesSectionExpanded,
                        vm,
                        selectedDate,
                        shiftExchanges,
                        zenvaVanSelection
                    )) { renderHeader() }
                }
            }

            item(key = "peopleWorking") {
                // Receives a Context because this item takes one where the other sections do not.
                with(CalendarHeaderItem(
                    scheduleUiState,
                    isShiftExchangeOfferedExpanded,
                    vm,
                    selectedDate,
                    context
                )) { renderHeader() }
            }
        }

        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = screenRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
private fun CalendarListHeader(
    initialPage: Int,
    selectedDate: LocalDate,
    pagerState: PagerState,
    scope: CoroutineScope,
    selectDate: (LocalDate) -> Unit
) {
    // Text shown in the bar is derived from selectedDate on each recomposition.
    val currentCalendarDate = DateFormatter.INSTANCE.formatWeekdayMonthDay(selectedDate)

    // Prev and next step one day. animatePageChange turns the pager a month only if that step
    // crosses a month, and selectDateAndScroll then reports the new date.
    dateSelectionBar(
        date = currentCalendarDate,
        prev = {
            val newDate = selectedDate.minusDays(1L)
            animatePageChange(-1, selectedDate, newDate, scope, pagerState, {})
            selectDateAndScroll(newDate, pagerState, scope, {}, selectDate)
        },
        next = {
            val newDate = selectedDate.plusDays(1L)
            animatePageChange(1, selectedDate, newDate, scope, pagerState, {})
            selectDateAndScroll(newDate, pagerState, scope, {}, selectDate)
        },
        extraMenuItems = {
            // menu entry that jumps back to today
            MenuItem(
                text = stringResource(Strings.today),
                onClick = {
                    val newDate = LocalDate.now()

                    scope.launch {
                        // Jumps without animation to the page the pager started on. The date is
                        // reported right away, before this coroutine runs.
                        pagerState.scrollToPage(initialPage)
                    }
                    selectDateAndScroll(newDate, pagerState, scope, { }, selectDate)
                }
            ).Content()
        }
    )
}

@Composable
private fun CalendarView(
    uiState: CalendarScreenUIState,
    pagerState: PagerState,
    scope: CoroutineScope,
    selectedDate: LocalDate,
    onDateChange: (LocalDate) -> Unit
) {
    val vm: ScheduleViewModel = viewModel()
    val viewCounts by vm.dataCounts.collectAsState()

    val selectedCalendarCategory by vm.selectedTab.collectAsState()

    // Tints the calendar with the colour of the tab currently chosen in the view model.
    val yearMonthCategory = getCategoryColor(selectedCalendarCategory)

    // react once the pager has settled on a page
    LaunchedEffect(pagerState) {
        // Emits only when the settled page changes, and the 300 ms debounce passes a page on only
        // after 300 ms with no newer one. A fast swipe across several months therefore emits just
        // the last page.
        snapshotFlow { pagerState.settledPage }
            .distinctUntilChanged()
            .debounce(300) // Debounce to prevent rapid updates
            .collect { page ->
                DateSelectCollector(uiState, vm).emit(page)
            }
    }

    // The day-click lambda ignores its Int argument and routes the date through
    // selectDateAndScroll.
    MakeShiftCalendarKt.MakeShiftCalendar(
        Modifier, uiState.totalNumberOfYears,
        pagerState,
        scope,
        { date: LocalDate, _: Int ->
            selectDateAndScroll(date, pagerState, scope, {}, onDateChange)
        },
        vm.today, selectedDate,
        uiState.startingWeekday,
        yearMonthCategory.value,
        viewCounts, currentComposer, 0, 0
    )
}

@Composable
fun getCategoryColor(category: ShiftTab): Color {
    // A when used as a value must cover every ShiftTab, so a new tab needs a branch here.
    return when (category) {
        ShiftTab.MY_SHIFTS -> Color(AppTheme.colors.myShiftsColor)
        ShiftTab.AVAILABLE_SHIFTS -> Color(AppTheme.colors.zenvaVanColor)
        ShiftTab.EXCHANGES -> Color(AppTheme.colors.exchangesColor)
    }
}

fun animatePageChange(
    index: Int,
    prevSelectedDate: LocalDate,
    selectedDate: LocalDate,
    scope: CoroutineScope,
    pagerState: PagerState,
    onPageUpdate: (Int) -> Unit
) {
    val currentPage = pagerState.currentPage
    // Animates only when the step leaves the month. For index 1, month 1 to month 2 passes the
    // month test, and December to January of the next year passes the year test. Index -1 mirrors
    // this, and any other index never animates.
    val shouldAnimate = when (index) {
        1 -> (prevSelectedDate.monthValue < selectedDate.monthValue) || (prevSelectedDate.year < selectedDate.year)
        -1 -> (prevSelectedDate.monthValue > selectedDate.monthValue) || (prevSelectedDate.year > selectedDate.year)
        else -> false
    }

    // The bounds check keeps targetPage between 0 and pageCount minus 1, so there is no scroll
    // from the first or last page.
    val targetPage = currentPage + index
    if (shouldAnimate && targetPage >= 0 && targetPage < pagerState.pageCount) {
        scope.launch {
            pagerState.animateScrollToPage(targetPage)
            // Called only after the animation finishes, and only when one was started.
            onPageUpdate(targetPage)
        }
    }
}

fun scrollToPage(
    scope: CoroutineScope,
    pagerState: PagerState,
    oldPage: Int,
    newPage: Int
) {
    // Does nothing when both pages are equal, so a settled pager is left alone.
    if (oldPage != newPage) {
        scope.launch {
            pagerState.animateScrollToPage(newPage)
        }
    }
}

fun selectDateAndScroll(
    newDate: LocalDate,
    pagerState: PagerState,
    scope: CoroutineScope,
    onPageUpdate: (Int) -> Unit,
    onDateSelected: (LocalDate) -> Unit
) {
    // The callback runs synchronously before any pager work is launched.
    onDateSelected(newDate)

    scope.launch {
        // This check runs when the coroutine starts, so it may read pager state later than the
        // direct call below, which compares the values as they are now.
        if (pagerState.settledPage != pagerState.currentPage) {
            pagerState.animateScrollToPage(pagerState.currentPage)
            onPageUpdate(pagerState.currentPage)
        }
    }
    // scroll to the current page if the pager has not settled there
    scrollToPage(scope, pagerState, pagerState.settledPage, pagerState.currentPage)
}
