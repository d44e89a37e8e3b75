/*
 * Shows a month's shift list for one selected date, with a month header, pull-to-refresh, paging
 * and expandable cards. ListScreen collects the ListViewModel's UI state and hands it, with
 * callbacks into that view model, to ListScreenContent. ListScreenContent picks a layout from the
 * state: a spinner while Loading, a retry card on Error, and on Success either a tab-specific
 * empty card or a lazy list of cards. While the list scrolls, a snapshot flow watches how near the
 * end it is and calls onLoadMore to fetch the next page; error and retry cards call onRefresh or
 * onLoadMore.
 */
package calendar.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ui.dialog.ErrorDialog
import app.calendar.ShiftsState as ShiftListContent
import app.calendar.ShiftTab
import app.calendar.ListUiState as ShiftsState
import date.format.DateFormatter
import app.designsystem.StateCardType
import theme.AppTheme as MakeShiftTheme
import app.dateselection.DateSelectionBar
import app.ui.card2.MiviNixExpandableCardKt
import app.ui.card2.ExchangeExpandableCard
import app.ui.card2.ItemListStateCard
import app.ui.card2.MyShiftExpandableCard
import ca.zalvorio.makeshift.common.data.presentation.ExchangeExpandableCardUiState
import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState
import ca.zalvorio.makeshift.common.data.presentation.MyShiftExpandableCardUiState
import schedule.ui.ListViewModel
import resourceids.R
import kotlinx.coroutines.flow.distinctUntilChanged
import org.threeten.bp.LocalDate

@Composable
fun ListScreen(
    selectedDate: LocalDate,
    onDateChange: (LocalDate) -> Unit,
    onRefresh: () -> Unit = {}
) {
    val viewModel: ListViewModel = viewModel()

    // uiStateFlow has to be a StateFlow, because collectAsState with no initial value needs one.
    // Each new value recomposes the screen.
    val uiState by viewModel.uiStateFlow.collectAsState()

    // Passes each new date unchanged to the caller's callback.
    val onDateChangeWrapped: (LocalDate) -> Unit = { newDate ->
        onDateChange(newDate)
    }

    ListScreenContent(
        uiState = uiState,
        selectedDate = selectedDate,
        onDateChange = onDateChangeWrapped,
        onExpandChange = { id, expanded -> viewModel.updateCardExpanded(id, expanded) },
        onRefresh = onRefresh,
        onLoadMore = { date, tab -> viewModel.selectDate(date, tab) }
    )
}

@Composable
private fun ListHeader(
    selectedDate: LocalDate,
    onDateChange: (LocalDate) -> Unit
) {
    // The header title shows only month and year, so any day within the month gives the same
    // title.
    val title = DateFormatter.INSTANCE.formatMonthYear(selectedDate)

    // The arrows move by whole months; threeten clamps the day, so March 31 minus one month gives
    // the last day of February. The trailing lambda is empty content.
    DateSelectionBar(
        title = title,
        onPrevious = { onDateChange(selectedDate.minusMonths(1)) },
        onNext = { onDateChange(selectedDate.plusMonths(1)) }
    ) {}
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ListScreenContent(
    uiState: ShiftsState,
    selectedDate: LocalDate,
    onDateChange: (LocalDate) -> Unit,
    onExpandChange: (Long, Boolean) -> Unit = { _, _ -> },
    onRefresh: () -> Unit,
    onLoadMore: (LocalDate, ShiftTab) -> Unit
) {

    // Only Success and Loading can report refreshing; Error always gives false, so the indicator
    // never spins in that state.
    val isRefreshing = when (uiState) {
        is ShiftsState.Success -> uiState.state.isRefreshing
        is ShiftsState.Loading -> uiState.isLoading
        is ShiftsState.Error -> false
    }

    // The pull state calls onRefresh on release, but only the Success layouts attach it through
    // pullRefresh and draw the indicator.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)
    // Remembered above the branches, so the position outlives switches between Loading, Error and
    // Success, and the Loading branch can reset it.
    val listState = rememberLazyListState()

    // With the same owner and no key, viewModel() returns the instance that ListScreen already
    // uses.
    val viewModel: ListViewModel = viewModel()

    // The dialog observes the paging flow, and its action asks the view model to refresh.
    ErrorDialog(viewModel.pagingDataFlow) { viewModel.requestRefresh() }

    Column(
        modifier = Modifier
            .padding(start = 6.dp, end = 6.dp, bottom = 6.dp)
            .fillMaxSize()
            .clip(RoundedCornerShape(16.dp))
            .background(Color(MakeShiftTheme.colors.surface)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header stays at top
        ListHeader(
            selectedDate = selectedDate,
            onDateChange = onDateChange
        )

        Spacer(modifier = Modifier.height(8.dp))

        when (uiState) {
            is ShiftsState.Success -> {
                // When isLastPage is set, the tab-specific empty card replaces the whole list,
                // even while loading or error flags are also set.
                if (uiState.state.isLastPage) {
                    // The when lists all three tabs, so adding a tab forces a new empty message
                    // here.
                    val emptyMessage = when (uiState.state.selectedTab) {
                        ShiftTab.MY_SHIFTS -> stringResource(R.string.empty_my_shifts)
                        ShiftTab.AVAILABLE_SHIFTS -> stringResource(R.string.empty_available_shifts)
                        ShiftTab.EXCHANGES -> stringResource(R.string.empty_exchanges)
                    }

                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .pullRefresh(pullRefreshState)
                    ) {
                        // Even a single card sits in a LazyColumn, because pullRefresh reacts to
                        // nested scroll and needs scrollable content; Center puts the card
                        // mid-screen.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            item {
                                ItemListStateCard(
                                    type = StateCardType.EMPTY,
                                    message = emptyMessage,
                                    border = BorderStroke(0.dp, Color(MakeShiftTheme.colors.surface)),
                                    onClick = onRefresh
                                )
                            }
                        }

                        // It is drawn after the list inside the Box, so it paints on top at the
                        // top edge.
                        PullRefreshIndicator(
                            isRefreshing,
                            pullRefreshState,
                            Modifier.align(Alignment.TopCenter)
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .pullRefresh(pullRefreshState)
                    ) {
                        // This listState is the same one the load-more effect below reads its
                        // layout from.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The content type picks the card composable, and each branch casts
                            // its list to that card's state type.
                            when (uiState.state.state) {
                                is ShiftListContent.MyShifts -> {
                                    items(uiState.state.state.myShifts as List<MyShiftExpandableCardUiState>) { state ->
                                        MyShiftExpandableCard(
                                            state,
                                            { id, expanded -> onExpandChange(id, expanded) },
                                            {}
                                        )
                                    }
                                }

                                is ShiftListContent.ZenvaVan -> {
                                    val shifts = uiState.state.state.zenvaVan as List<MiviNixExpandableCardUiState>
                                    // The indexed form lets each card hand its own position, with
                                    // the whole list, to setListState.
                                    itemsIndexed(shifts) { index, state ->
                                        MiviNixExpandableCardKt.miviNixExpandableCard(
                                            Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                                            state,
                                            { id: Any?, expanded: Any? -> onExpandChange(id as Long, expanded as Boolean) },
                                            { _: Any? -> viewModel.setListState(shifts, index) },
                                            currentComposer, 0, 0
                                        )
                                    }
                                }

                                is ShiftListContent.Exchanges -> {
                                    items(uiState.state.state.exchanges as List<ExchangeExpandableCardUiState>) { state ->
                                        ExchangeExpandableCard(
                                            state,
                                            { id, expanded -> onExpandChange(id, expanded) },
                                            {}
                                        )
                                    }
                                }
                            }

                            // The loading and error rows are extra items, so they raise
                            // totalItemsCount in the load-more check.
                            if (uiState.state.isLoadingPage) {
                                item {
                                    LoadingIndicator()
                                }
                            }

                            if (uiState.state.hasError) {
                                item {
                                    // Retry asks again for the same date and tab that were showing
                                    // when this row was composed.
                                    ItemListStateCard(
                                        type = StateCardType.ERROR,
                                        message = stringResource(R.string.error_loading),
                                        border = BorderStroke(0.dp, Color(MakeShiftTheme.colors.surface)),
                                        onClick = { onLoadMore(selectedDate, uiState.state.selectedTab) }
                                    )
                                }
                            }
                        }

                        PullRefreshIndicator(
                            isRefreshing,
                            pullRefreshState,
                            Modifier.align(Alignment.TopCenter)
                        )

                        // These two are plain snapshots of this composition, while the
                        // rememberUpdatedState values below always give the latest values to the
                        // running effect without restarting it.
                        val isLoadingMore = uiState.state.isLoadingPage
                        val loadMoreFailed = uiState.state.hasError
                        val currentDate by rememberUpdatedState(selectedDate)
                        val currentTab by rememberUpdatedState(uiState.state.selectedTab)
                        val currentLoadMoreFailed by rememberUpdatedState(loadMoreFailed)

                        // Requests the next page once the last visible item is within 10 items of the end
                        LaunchedEffect(listState, isLoadingMore) {
                            // The effect restarts whenever isLoadingMore changes, so the captured
                            // flag inside the collector is always current. A failed load does not
                            // restart it; it is read through currentLoadMoreFailed.
                            snapshotFlow {
                                val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                                // If nothing is visible, the index is null and no page is
                                // requested.
                                lastVisibleItem?.index to listState.layoutInfo.totalItemsCount
                            }
                                .distinctUntilChanged()
                                .collect { (lastVisibleIndex, totalItems) ->
                                    if (lastVisibleIndex != null &&
                                        lastVisibleIndex >= totalItems - 10 &&
                                        !isLoadingMore &&
                                        !currentLoadMoreFailed
                                    ) {
                                        // With 30 items the threshold is 20: once item 20 or later
                                        // is the last visible one, the next page is requested.
                                        // distinctUntilChanged stops repeat calls while the index
                                        // and count stay the same.
                                        onLoadMore(currentDate, currentTab)
                                    }
                                }
                        }
                    }
                }
            }

            is ShiftsState.Loading -> {
                // A Loading state with isLoading false shows only the header and spacer.
                if (uiState.isLoading) {
                    LoadingIndicator()
                }

                // Keyed on isLoading, it runs on entering this branch and again whenever the flag
                // flips, each time asking the remembered list state to jump to the first item.
                LaunchedEffect(uiState.isLoading) {
                    listState.scrollToItem(0)
                }
            }

            is ShiftsState.Error -> {
                // This layout has no pullRefresh, so the card's tap is the only way to retry from
                // here.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ItemListStateCard(
                            type = StateCardType.ERROR,
                            message = stringResource(R.string.error_loading),
                            border = BorderStroke(0.dp, Color(MakeShiftTheme.colors.surface)),
                            onClick = { onRefresh() }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun LoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The spinner uses the Material 3 component, while pull-to-refresh comes from the Material
        // pull-refresh API.
        androidx.compose.material3.CircularProgressIndicator(
            modifier = Modifier.padding(16.dp),
            color = Color(MakeShiftTheme.colors.primary)
        )
    }
}
