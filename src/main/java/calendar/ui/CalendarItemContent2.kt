package calendar.ui

import Bb.e_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.Resource
import app.designsystem.StateCardType
import app.calendar.CalendarListContentUiState
import app.ui.button.RetryButton
import app.ui.card.LoadingCard
import app.ui.card2.MiviNixExpandableCard
import app.ui.card2.ItemListStateCard
import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState
import ca.zalvorio.makeshift.schedule.model.domain.Page
import designsystem.component.list.ExpandableListWithHeader
import commonres.Strings
import schedule.ui.ScheduleViewModel
import scheduleres.CalendarStrings

private class CalendarItemContent2(
    private val uiState: State<CalendarListContentUiState>,
    private val checked: MutableState<Boolean>,
    private val viewModel: ScheduleViewModel,
    private val dispatcher: e_2,
    private val selectedIds: MutableSet<Long>,
) {
    @Composable
    fun drawItem(itemScope: LazyItemScope) {
        // Only a successful result carries a trustworthy total. Loading, Error, or a null page
        // count as 0, which hides the header count and the "load more" button.
        val totalSlots =
            if (uiState.value.zenvaVan is Resource.Success) {
                val zenvaVan =
                    (uiState.value.zenvaVan as Resource.Success<Page<MiviNixExpandableCardUiState>>).data
                zenvaVan?.total ?: 0
            } else {
                0
            }
        ExpandableListWithHeader(
            title = stringResource(CalendarStrings.zenvaVanTitle),
            availableCount = totalSlots,
            expanded = checked.value,
            onScrollPositionUpdated = remember(viewModel) {
                { isChecked ->
                    checked.value = !checked.value
                    // The lambda ignores its isChecked argument and flips the stored value
                    // instead, so repeated callbacks toggle back and forth. It also marks the view
                    // model as refreshing on every toggle, collapsing included.
                    viewModel.refreshing.value = true
                }
            },
            lazyColumnContent = {
                ScheduleSlotsContent(
                    uiState = uiState,
                    viewModel = viewModel,
                    dispatcher = dispatcher,
                    total = totalSlots,
                    selectedIds = selectedIds,
                ).drawContent()
            }
        )
    }
    /**
     * Built fresh on every recomposition of the header, so it holds no state of its own. Selection
     * is kept in the shared selectedIds set owned by the caller.
     */
    private class ScheduleSlotsContent(
        private val uiState: State<CalendarListContentUiState>,
        private val viewModel: ScheduleViewModel,
        private val dispatcher: e_2,
        private val total: Int,
        private val selectedIds: MutableSet<Long>,
    ) {
        @Composable
        fun drawContent() {
            val modifier = Modifier
                .fillMaxWidth()
            Column(modifier = modifier) {
                val zenvaVan = uiState.value.zenvaVan
                when (zenvaVan) {
                    is Resource.Success -> {
                        // A null page or list draws nothing at all; only a non-null empty list
                        // shows the empty-state card.
                        zenvaVan.data?.list?.let { list ->
                            if (list.isEmpty()) {
                                ItemListStateCard(
                                    modifier = Modifier
                                        .padding(
                                            horizontal = 12.dp,
                                            vertical = 8.dp
                                        ),
                                    stateType = StateCardType.EMPTY,
                                    actionText = stringResource(Strings.emptyListAction),
                                    onAction = remember(viewModel, dispatcher) {
                                        {
                                            // Despite the name, this issues a refresh load
                                            // (refresh = true) rather than selecting anything; it
                                            // is the empty-list action.
                                            selectItem(viewModel, dispatcher)
                                        }
                                    }
                                )
                            } else {
                                list.forEachIndexed { index, item ->
                                    MiviNixExpandableCard(
                                        modifier = Modifier
                                            .padding(
                                                horizontal = 12.dp,
                                                vertical = 8.dp
                                            ),
                                        uiState = item.copy(isSelected = selectedIds.contains(item.id)),
                                        onSelectedChanged = remember(selectedIds) {
                                            { id, isSelected ->
                                                if (isSelected) {
                                                    selectedIds.add(id)
                                                } else {
                                                    selectedIds.remove(id)
                                                }
                                            }
                                        },
                                        onUpdated = remember(viewModel, list, index) {
                                            {
                                                viewModel.updateListState(list, index)
                                            }
                                        }
                                    )
                                }
                                // More shifts exist than are currently loaded
                                if (total > list.size) {
                                    Box(
                                        modifier = Modifier.fillMaxHeight(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        RetryButton(
                                            text = stringResource(CalendarStrings.loadMore),
                                            onClick = remember(
                                                viewModel,
                                                dispatcher
                                            ) {
                                                {
                                                    // Despite the name, this leaves selectedIds
                                                    // untouched and only requests the next load without
                                                    // refresh, so already selected shifts stay selected
                                                    // across paging.
                                                    clearSelection(viewModel, dispatcher)
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }

                    is Resource.Loading -> {
                        // While loading, whatever items were already present stay visible with
                        // their selection, and the loading card is appended below them, so the
                        // list does not blank out during a page load.
                        zenvaVan.data?.list?.let { list ->
                            list.forEachIndexed { index, item ->
                                MiviNixExpandableCard(
                                    modifier = Modifier
                                        .padding(
                                            horizontal = 12.dp,
                                            vertical = 8.dp
                                        ),
                                    uiState = item.copy(isSelected = selectedIds.contains(item.id)),
                                    onSelectedChanged = remember(selectedIds) {
                                        { id, isSelected ->
                                            if (isSelected) {
                                                selectedIds.add(id)
                                            } else {
                                                selectedIds.remove(id)
                                            }
                                        }
                                    },
                                    onUpdated = remember(viewModel, list, index) {
                                        {
                                            viewModel.updateListState(list, index)
                                        }
                                    }
                                )
                            }
                        }
                        // The empty lambda makes the loading card's action do nothing; remember
                        // keeps the same instance across recompositions.
                        LoadingCard(onAction = remember {
                            {

                            }
                        })
                    }

                    is Resource.Error -> {
                        ItemListStateCard(
                            modifier = Modifier
                                .padding(
                                    horizontal = 12.dp,
                                    vertical = 8.dp
                                ),
                            stateType = StateCardType.ERROR,
                            actionText = stringResource(Strings.errorListAction),
                            onAction = remember(viewModel, dispatcher) {
                                {
                                    // On error the retry reuses the non-refresh load, the same
                                    // call as "load more", so selections made before the failure
                                    // are kept.
                                    clearSelection(viewModel, dispatcher)
                                }
                            }
                        )
                    }
                }
            }
        }

        private fun selectItem(viewModel: ScheduleViewModel, dispatcher: e_2) {
            viewModel.loadZenvaVan(dispatcher, refresh = true)
        }

        private fun clearSelection(viewModel: ScheduleViewModel, dispatcher: e_2) {
            viewModel.loadZenvaVan(dispatcher)
        }
    }
}
