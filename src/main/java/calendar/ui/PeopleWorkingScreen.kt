/*
 * Shows the people working on a selected date: a top bar whose back button closes the hosting
 * activity, above a pull-to-refresh list with a sticky date header. PeopleWorkingScreen puts
 * PeopleWorkingScreenContent inside a Scaffold and passes it the scaffold's padding. The content
 * reads the view model's selected date, its load flag and its pages flow, then picks one of three
 * branches from the Resource state. Success gives cards or an empty status, Loading gives the
 * cards so far plus a spinner, and Error gives an error status with retry. Date moves, refresh,
 * retry and paging all call changeDate or loadPeopleWorking on the same view model, and the list
 * is rebuilt from the pages value it then exposes.
 */
package calendar.ui

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.threeten.bp.LocalDate
import ca.zalvorio.makeshift.common.data.presentation.PeopleWorkingCardUiState
import ca.zalvorio.makeshift.schedule.model.domain.Page
import app.ui.card.LoadingCard
import app.ui.card.PeopleWorkingCard
import common.R
import date.format.DateFormatter
import header.DateHeader
import app.designsystem.StateCardType as StatusType
import status.StatusView
import theme.AppTheme
import app.core.Resource
import schedule.ui.ScheduleViewModel2 as PeopleWorkingViewModel
import widgets.HeaderAction

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PeopleWorkingScreen(peopleWorkingViewModel: PeopleWorkingViewModel) {

    // The `as` cast throws if the composition's context is not an Activity, so this screen must be
    // hosted directly by an Activity.
    val activity = LocalContext.current as Activity

    Scaffold(
        modifier = Modifier
            .fillMaxWidth(),
        topBar = {
            TopAppBar(
                title = { Text("People Working") },
                modifier = Modifier
                    .height(56.dp),
                navigationIcon = {
                    Row(
                        modifier = Modifier.fillMaxHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Back finishes the whole activity rather than stepping back inside it.
                        IconButton(onClick = { activity.finish() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, "")
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color(0xFF48C2DA),
                    titleContentColor = Color.White
                )
            )
        }
    ) {
        // Applying the scaffold's inner padding keeps the list from starting under the 56dp top
        // bar.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(it)
        ) {
            PeopleWorkingScreenContent(peopleWorkingViewModel)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun PeopleWorkingScreenContent(peopleWorkingViewModel: PeopleWorkingViewModel) {

    // Read through a State delegate, so the header text and the day arrows recompose whenever the
    // view model changes the date.
    val selectedDate by peopleWorkingViewModel.selectedDate
    val pages by peopleWorkingViewModel.pages.collectAsState()

    // This one flag drives both the pull-refresh gesture state and the indicator drawn at the
    // bottom of the Box.
    val isLoadRequested by peopleWorkingViewModel.loadRequested
    // Keyed on the view model, so one lambda instance survives recompositions. It raises the flag
    // before calling loadPeopleWorking(true), so the indicator shows at once.
    val loadMoreInvoked = remember(peopleWorkingViewModel) {

        {
            peopleWorkingViewModel.loadRequested.value = true
            peopleWorkingViewModel.loadPeopleWorking(true)
        }
    }
    // Despite its name, loadMoreInvoked is the pull-to-refresh action, and it makes the same
    // loadPeopleWorking(true) call the retry buttons use.
    val pullRefreshState = rememberPullRefreshState(isLoadRequested, loadMoreInvoked)
    val listState = rememberLazyListState()

    // Modifier order matters here: the first background fills the full width, the padding then
    // shrinks the area by 6dp per side, and the second background covers only the inner area,
    // leaving variant-coloured side gutters.
    Box(
        modifier = Modifier
            .background(Color(AppTheme.colors.backgroundVariant))
            .padding(horizontal = 6.dp)
            .fillMaxWidth()
            .background(Color(AppTheme.colors.background))
            .pullRefresh(pullRefreshState)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Selected date with buttons for the previous day, the next day and today
            stickyHeader {
                // The arrows shift the date by exactly one day either way, and, like the Today
                // action, pass true to changeDate.
                DateHeader(
                    DateFormatter.INSTANCE.formatWeekdayMonthDayYear(selectedDate),
                    { peopleWorkingViewModel.changeDate(selectedDate.minusDays(1L), true) },
                    { peopleWorkingViewModel.changeDate(selectedDate.plusDays(1L), true) }
                ) {
                    HeaderAction(
                        text = stringResource(R.string.today),
                        onClick = { peopleWorkingViewModel.changeDate(LocalDate.now(), true) }
                    ).Content()
                }
            }

            // Falls back to 0 when the pages are not a Success or carry no data, which keeps the
            // load-more condition below false.
            val total = if (pages is Resource.Success) {
                (pages as Resource.Success<Page<PeopleWorkingCardUiState>>).data?.total ?: 0
            } else 0

            when (pages) {
                is Resource.Success -> {
                    // A null list in a Success adds nothing, so only the date header shows.
                    val list = (pages as Resource.Success<Page<PeopleWorkingCardUiState>>).data?.list
                    if (list != null) {
                        if (list.isEmpty()) {
                            item {
                                StatusView(
                                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                                    status = StatusType.EMPTY,
                                    message = stringResource(R.string.empty_people_working),
                                    onRetry = { peopleWorkingViewModel.loadPeopleWorking(true) }
                                )
                            }
                        } else {
                            for (state in list) {
                                item {
                                    PeopleWorkingCard(state, onClick = {})
                                }
                            }
                            // Load the next page once the last loaded card is visible and more remain
                            if (total > list.size &&
                                listState.layoutInfo.visibleItemsInfo.isNotEmpty() &&
                                listState.layoutInfo.visibleItemsInfo.last().index == list.size
                            ) {
                                // The sticky header is item 0, so the cards take indices 1 to
                                // list.size. With total 50 and 20 cards loaded, this loading item
                                // is added only when index 20, the last card, is the last visible
                                // item.
                                item {
                                    LoadingCard(onClick = {})
                                    // Keyed on list.size, so a recomposition at the same size does
                                    // not fetch again. The next-page call, made without an
                                    // argument, runs once for each list size while this item stays
                                    // composed.
                                    LaunchedEffect(list.size) {
                                        peopleWorkingViewModel.loadPeopleWorking()
                                    }
                                }
                            }
                        }
                    }
                }

                is Resource.Loading -> {
                    // A Loading value can still carry earlier data, so cards already loaded stay
                    // on screen with the spinner placed below them.
                    val list = (pages as Resource.Loading<Page<PeopleWorkingCardUiState>>).data?.list
                    if (list != null) {
                        for (state in list) {
                            item {
                                PeopleWorkingCard(state, onClick = {})
                            }
                        }
                    }
                    item {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                }

                is Resource.Error -> {
                    // The Error branch drops any loaded cards and shows only the header and this
                    // status, whose retry makes the same reload call as pull-to-refresh.
                    item {
                        StatusView(
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                            status = StatusType.ERROR,
                            message = stringResource(R.string.error_message),
                            onRetry = { peopleWorkingViewModel.loadPeopleWorking(true) }
                        )
                    }
                }
            }
        }

        // Declared after the LazyColumn, so it draws on top of the list, pinned at the top centre
        // of the Box.
        PullRefreshIndicator(isLoadRequested, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}
