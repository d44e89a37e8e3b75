/*
 * Thin Kotlin entry points: each composable forwards its arguments unchanged and in order to a
 * Java-side composable, adding the current composer and 0 as the last two arguments. No state is
 * kept here. Every list takes a DataResult and callbacks, and most also take the section's
 * ActionType for their see-more and reload callbacks.
 */
package app.dashboard.list

import action.ActionType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.core.DataResult
import app.model.AnnouncementUiState
import app.model.CurrentShiftUiState
import app.model.ExchangeSelectionDetails
import app.model.ExchangeUiState
import app.model.NotificationUiState
import app.model.ShiftUiState
import app.model.WeeklySummaryUiState
import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState

/*
 * The dashboard sections under the names and arguments the Kotlin dashboard screen calls them with; each hands its
 * arguments to the Java composable.
 */

@Composable
fun NotificationList(
    itemState: DataResult<List<NotificationUiState>>, expanded: Boolean, onDismissClicked: (Long) -> Unit,
    onCardClicked: (Long) -> Unit, displayFooter: (Boolean) -> Unit, onToggle: () -> Unit
) = NotificationListKt.NotificationList(itemState, expanded, onDismissClicked, onCardClicked, displayFooter, onToggle, currentComposer, 0)

/**
 * isExpanded goes in the position where NotificationList passes expanded. This list also takes a
 * reload callback, which the notification list does not.
 */
@Composable
fun AnnouncementList(
    itemState: DataResult<List<AnnouncementUiState>>, isExpanded: Boolean, onDismissClicked: (Long) -> Unit,
    onCardClicked: (AnnouncementUiState) -> Unit, displayFooter: (Boolean) -> Unit, onToggle: () -> Unit,
    onReloadClick: (ActionType) -> Unit
) = AnnouncementListKt.AnnouncementList(
    itemState, isExpanded, onDismissClicked, onCardClicked, displayFooter, onToggle, onReloadClick, currentComposer, 0
)

/**
 * Keeps the lower-case name of the Java function it calls, so callers must use currentShiftList.
 */
@Composable
fun currentShiftList(
    currentShiftState: DataResult<List<CurrentShiftUiState>>, onShiftClick: (String) -> Unit, onReloadClick: (ActionType) -> Unit
) = CurrentShiftListKt.currentShiftList(currentShiftState, onShiftClick, onReloadClick, currentComposer, 0)

/**
 * Forwards to UpcomingShiftList.render rather than a Kt-suffixed class. Title and button text come
 * before the three callbacks, and actionType comes last.
 */
@Composable
fun UpcomingShiftList(
    upcomingShiftState: DataResult<List<ShiftUiState>>, title: String, buttonText: String, onShiftClick: (String) -> Unit,
    onSeeMoreClick: (ActionType) -> Unit, onReloadClick: (ActionType) -> Unit, actionType: ActionType
) = UpcomingShiftList.render(
    upcomingShiftState, title, buttonText, onShiftClick, onSeeMoreClick, onReloadClick, actionType, currentComposer, 0
)

/**
 * onJoinClick receives a mutable list of card states and an Int, both passed straight through to
 * the Java composable.
 */
@Composable
fun MiviNixItemList(
    availableState: DataResult<List<MiviNixExpandableCardUiState>>, title: String, buttonText: String,
    onJoinClick: (MutableList<MiviNixExpandableCardUiState>, Int) -> Unit, onSeeMoreClick: (ActionType) -> Unit,
    onReloadClick: (ActionType) -> Unit, actionType: ActionType
) = MiviNixItemListKt.MiviNixItemList(
    availableState, title, buttonText, onJoinClick, onSeeMoreClick, onReloadClick, actionType, currentComposer, 0
)

/**
 * The click callback takes an ExchangeSelectionDetails rather than an id.
 */
@Composable
fun ExchangeItemList(
    exchangeState: DataResult<List<ExchangeUiState>>, title: String, buttonText: String,
    onExchangeClick: (ExchangeSelectionDetails) -> Unit, onSeeMoreClick: (ActionType) -> Unit,
    onReloadClick: (ActionType) -> Unit, actionType: ActionType
) = ExchangeItemListKt.ExchangeItemList(
    exchangeState, title, buttonText, onExchangeClick, onSeeMoreClick, onReloadClick, actionType, currentComposer, 0
)

/**
 * Like UpcomingShiftList, this goes through a render method, and it takes a single DataResult
 * instead of a list.
 */
@Composable
fun WeeklySummaryCard(weeklySummaryUiState: DataResult<WeeklySummaryUiState>, onReloadClick: (ActionType) -> Unit) =
    WeeklySummaryCard.render(weeklySummaryUiState, onReloadClick, currentComposer, 0)
