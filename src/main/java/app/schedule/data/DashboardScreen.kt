/*
 * Builds the dashboard screen from the state flows on DashboardViewModel. dashboardScreen collects
 * each flow as Compose state, keeps local expand and footer flags, and hands everything to
 * dashboardContent. dashboardContent lays the sections out in one keyed LazyColumn inside a
 * pull-to-refresh box and routes section callbacks to view model methods. Each section takes a
 * DataResult. dateHeader shows a spinner for anything but Success. Data is reloaded by the pull
 * gesture through loadDashboard and by init on each resume.
 */
@file:JvmName("DashboardScreen")

package app.schedule.data

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.core.DataResult
import app.core.LoadState
import app.dashboard.list.AnnouncementList
import app.dashboard.list.MiviNixItemList
import app.dashboard.list.ExchangeItemList
import app.dashboard.list.NotificationList
import app.dashboard.list.UpcomingShiftList
import app.dashboard.list.WeeklySummaryCard
import app.dashboard.list.currentShiftList
import action.ActionType
import dashboard.model.HeaderUiState
import app.model.AnnouncementUiState
import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState as MiviNixUiState
import app.model.CurrentShiftUiState
import app.model.ExchangeSelectionDetails
import app.model.ExchangeUiState
import app.model.NotificationUiState
import app.model.ShiftUiState as UpcomingShiftUiState
import app.model.WeeklySummaryUiState
import dashboard.DashboardViewModel
import dashboard.R
import theme.AppTheme as MakeShiftTheme
import ui.dialog.ErrorDialog
import ui.label.MakeShiftClickableTextField
import ui.label.MakeShiftTextField

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun dashboardScreen(
    viewModel: DashboardViewModel = viewModel()
) {
    // Each collectAsState subscribes to one view model flow, so a new emission on any of them
    // recomposes this function and passes the new value down to the matching section.
    val loadingUiState by viewModel.loadingState.collectAsState()
    val dashboardUiState by viewModel.headerState.collectAsState()
    val currentShiftUiState by viewModel.currentShiftState.collectAsState()
    val notificationUiState by viewModel.notificationState.collectAsState()
    val announcementUiState by viewModel.announcementState.collectAsState()
    val upcomingShiftUiState by viewModel.upcomingShiftState.collectAsState()
    val miviNixUiState by viewModel.miviNixState.collectAsState()
    val exchangeUiState by viewModel.exchangeState.collectAsState()
    val weeklySummaryUiState by viewModel.weeklySummaryState.collectAsState()
    // Passed on as shouldDisplayFooterAnnouncementCheckState, where it decides whether the
    // exchange section is emitted at all.
    val isExchangeEnabled = viewModel.exchangeEnabled

    // The refreshing flag drives both the pull-refresh state and the indicator. Pulling calls
    // loadDashboard, and the indicator stays visible while refreshing is true.
    val isLoading = (loadingUiState as LoadState.LoadingState).refreshing
    val pullRefreshState = rememberPullRefreshState(isLoading, viewModel::loadDashboard)
    // These four flags live in remember rather than in the view model, so they survive
    // recomposition but reset to false when the screen leaves composition. The lists write the
    // footer flags, and the toggle lambdas below write the expanded flags.
    val isFooterVisibleForNotification = remember { mutableStateOf(false) }
    val isFooterVisibleForAnnouncement = remember { mutableStateOf(false) }
    val isNotificationListExpanded = remember { mutableStateOf(false) }
    val isAnnouncementListExpanded = remember { mutableStateOf(false) }

    // Runs on every resume, not only the first, so returning to the screen always calls
    // init.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.init()
    }

    // Click handlers are passed as view model method references, so the lists call the view model
    // without knowing about it. Both dismiss callbacks are passed as empty lambdas.
    dashboardContent(
        dashboardState = dashboardUiState,
        currentState = currentShiftUiState,
        notificationState = notificationUiState,
        announcementState = announcementUiState,
        upcomingState = upcomingShiftUiState,
        availableState = miviNixUiState,
        exchangeUiState = exchangeUiState,
        weeklySummaryUiState = weeklySummaryUiState,
        notificationsExpanded = isNotificationListExpanded,
        announcementsExpanded = isAnnouncementListExpanded,
        shouldDisplayFooterAnnouncementCheckState = isExchangeEnabled,
        shouldDisplayFooterNotificationCheck = isFooterVisibleForNotification,
        shouldDisplayFooterAnnouncementCheck = isFooterVisibleForAnnouncement,
        isRefreshing = isLoading,
        state = pullRefreshState,
        onShiftClick = viewModel::selectShiftDate,
        onAnnouncementClick = viewModel::handleAnnouncement,
        onExchangeClick = viewModel::selectExchange,
        onSeeMoreClick = viewModel::selectCategory,
        onReloadClick = viewModel::handleAction,
        onNotificationToggle = { isNotificationListExpanded.value = !isNotificationListExpanded.value },
        onAnnouncementToggle = { isAnnouncementListExpanded.value = !isAnnouncementListExpanded.value },
        onNotificationDismiss = { },
        onAnnouncementDismiss = { }
    )
}

/**
 * Receives each section's state and callbacks as parameters. Only the error dialog and the join
 * action reach the view model directly, through a second viewModel() lookup that returns the
 * instance held by the current ViewModelStoreOwner.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun dashboardContent(
    dashboardState: DataResult<HeaderUiState>,
    currentState: DataResult<List<CurrentShiftUiState>>,
    notificationState: DataResult<List<NotificationUiState>>,
    announcementState: DataResult<List<AnnouncementUiState>>,
    upcomingState: DataResult<List<UpcomingShiftUiState>>,
    availableState: DataResult<List<MiviNixUiState>>,
    exchangeUiState: DataResult<List<ExchangeUiState>>,
    weeklySummaryUiState: DataResult<WeeklySummaryUiState>,
    notificationsExpanded: MutableState<Boolean>,
    announcementsExpanded: MutableState<Boolean>,
    shouldDisplayFooterAnnouncementCheckState: Boolean,
    shouldDisplayFooterNotificationCheck: MutableState<Boolean>,
    shouldDisplayFooterAnnouncementCheck: MutableState<Boolean>,
    isRefreshing: Boolean,
    state: PullRefreshState,
    onShiftClick: (String, Long?) -> Unit,
    onAnnouncementClick: (AnnouncementUiState) -> Unit,
    onExchangeClick: (ExchangeSelectionDetails) -> Unit,
    onSeeMoreClick: (ActionType) -> Unit,
    onReloadClick: (ActionType) -> Unit,
    onNotificationToggle: () -> Unit,
    onAnnouncementToggle: () -> Unit,
    onNotificationDismiss: (Long) -> Unit,
    onAnnouncementDismiss: (Long) -> Unit
) {
    val viewModel: DashboardViewModel = viewModel()
    // Visibility comes from showErrorDialog, and dismissing the dialog calls toggleZenvaVan.
    ErrorDialog(
        showDialog = viewModel.showErrorDialog,
        onDismiss = { viewModel.toggleZenvaVan() }
    )

    // pullRefresh sits on the outer Box so the drag is detected over the whole list. The indicator
    // is a later child of the same Box, so it is drawn on top of the Card at TopCenter.
    Box(
        modifier = Modifier
            .pullRefresh(state)
            .background(Color(MakeShiftTheme.colors.background))
    ) {
        Card(
            modifier = Modifier.padding(horizontal = 22.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            colors = CardDefaults.cardColors(containerColor = Color(MakeShiftTheme.colors.background))
        ) {
            // animateContentSize animates height changes, for example when a list expands or the
            // see-more row appears. Each item has a fixed key, so Compose keeps item state stable
            // while the conditional items come and go.
            LazyColumn(
                modifier = Modifier
                    .animateContentSize()
                    .background(Color(MakeShiftTheme.colors.background)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item(key = "dashboardHeader") {
                    Spacer(modifier = Modifier.height(30.dp))
                    dateHeader(dashboardState)
                    Spacer(modifier = Modifier.height(20.dp))
                }
                item(key = "currentShift") {
                    // The current shift list reports only a date, so the second argument to
                    // onShiftClick is always null here.
                    currentShiftList(
                        currentShiftState = currentState,
                        onShiftClick = { shiftDate -> onShiftClick(shiftDate, null) },
                        onReloadClick = onReloadClick
                    )
                }
                item(key = "notificationsList") {
                    // Arguments are positional. The fifth writes its Boolean into
                    // shouldDisplayFooterNotificationCheck, which feeds the see-more condition
                    // below. The fourth is a no-op lambda.
                    NotificationList(
                        notificationState,
                        notificationsExpanded.value,
                        onNotificationDismiss,
                        { },
                        { shouldDisplayFooterNotificationCheck.value = it },
                        { onNotificationToggle() }
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                item(key = "announcementsList") {
                    // Unlike the notification list, this one gets a real click handler and the
                    // reload callback. Its Boolean callback sets the announcement footer flag.
                    AnnouncementList(
                        announcementState,
                        announcementsExpanded.value,
                        onAnnouncementDismiss,
                        onAnnouncementClick,
                        { shouldDisplayFooterAnnouncementCheck.value = it },
                        onAnnouncementToggle,
                        onReloadClick
                    )
                }
                // The lists report through the footer flags whether a shared "see more" row is needed.
                if ((shouldDisplayFooterNotificationCheck.value || shouldDisplayFooterAnnouncementCheck.value) &&
                    (notificationState is DataResult.Success || announcementState is DataResult.Success)
                ) {
                    // Emitted only when at least one list asked for the footer and at least one of
                    // the two states is Success. For example, a true notification flag while both
                    // states are still loading gives no row. The lambda ignores the ActionType
                    // that seeMoreText passes, so a click sends NOTIFICATION.
                    item(key = "seeMore") {
                        seeMoreText(
                            text = stringResource(R.string.view_more_notifications),
                            onSeeMoreClick = { onSeeMoreClick(ActionType.NOTIFICATION) }
                        )
                    }
                }
                item(key = "upcomingShiftItemList") {
                    UpcomingShiftList(
                        upcomingShiftState = upcomingState,
                        title = stringResource(R.string.upcoming_shifts),
                        buttonText = stringResource(R.string.view_all_upcoming),
                        onShiftClick = { shiftDate -> onShiftClick(shiftDate, null) },
                        onSeeMoreClick = onSeeMoreClick,
                        onReloadClick = onReloadClick,
                        actionType = ActionType.UPCOMING_SHIFT
                    )
                }
                item(key = "miviNixItemList") {
                    // Joining is handled in place: the list passes back a list and a position to
                    // updateListState instead of going through a screen-level callback.
                    MiviNixItemList(
                        availableState = availableState,
                        title = stringResource(R.string.available_shifts),
                        buttonText = stringResource(R.string.view_all_available),
                        onJoinClick = { list, position -> viewModel.updateListState(list, position) },
                        onSeeMoreClick = onSeeMoreClick,
                        onReloadClick = onReloadClick,
                        actionType = ActionType.AVAILABLE_SHIFT
                    )
                }
                // When the exchangeEnabled value is false, no exchange item exists in the
                // LazyColumn at all, rather than an empty one.
                if (shouldDisplayFooterAnnouncementCheckState) {
                    item(key = "exchangeItemList") {
                        ExchangeItemList(
                            exchangeState = exchangeUiState,
                            title = stringResource(R.string.exchange_board),
                            buttonText = stringResource(R.string.view_all_exchange),
                            onExchangeClick = onExchangeClick,
                            onSeeMoreClick = onSeeMoreClick,
                            onReloadClick = onReloadClick,
                            actionType = ActionType.EXCHANGE
                        )
                    }
                }
                item(key = "weeklySummaryState") {
                    // Last section. It gets only the reload callback and no navigation handler.
                    WeeklySummaryCard(
                        weeklySummaryUiState = weeklySummaryUiState,
                        onReloadClick = onReloadClick
                    )
                }
            }
        }

        // refreshing is the same loading flag given to rememberPullRefreshState, so the gesture
        // state and the spinner stay in step.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Shows the title and subtitle only for Success. Every other DataResult, errors included, falls to
 * the centered spinner, so the header never shows an error message.
 */
@Composable
fun dateHeader(dateState: DataResult<HeaderUiState>) {
    if (dateState is DataResult.Success) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            MakeShiftTextField(
                modifier = Modifier.wrapContentSize(),
                style = MakeShiftTheme.typography.headlineSmall,
                text = dateState.data.title
            )
            // The negative y offset pulls the subtitle 8 dp closer to the title. offset moves only
            // the drawing, so the Column still reserves the subtitle's full measured height.
            MakeShiftTextField(
                modifier = Modifier
                    .wrapContentSize()
                    .offset(y = (-8).dp),
                style = MakeShiftTheme.typography.bodyMedium,
                text = dateState.data.subtitle
            )
        }
    } else {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Wraps a clickable label with 6 dp of space above and 30 dp below. The click always invokes
 * onSeeMoreClick with UPCOMING_SHIFT, and the caller's lambda decides whether that value is used.
 */
@Composable
fun seeMoreText(
    text: String,
    onSeeMoreClick: (ActionType) -> Unit
) {
    Spacer(modifier = Modifier.height(6.dp))
    MakeShiftClickableTextField(
        text = text,
        style = MakeShiftTheme.typography.labelSmall,
        onClick = { onSeeMoreClick(ActionType.UPCOMING_SHIFT) },
    )

    Spacer(modifier = Modifier.height(30.dp))
}
