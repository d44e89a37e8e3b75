/*
 * Shows a collapsible calendar section whose header count and body both come from the paged result
 * held in uiState's zenvaVan resource. CalendarItemContent builds a CalendarItemContent2 from its
 * arguments and calls drawItem, which reads the page total, draws the header with a toggle tied to
 * checked, and hands the body to ScheduleSlotsContent. That body switches on Success, Loading or
 * Error to draw expandable cards, an empty or error card, a loading card or a load-more button.
 * selectedIds is shared with every card: each card's expanded flag is read from it and its
 * selection callback writes to it, while reloads go through viewModel.loadZenvaVan for the given
 * date.
 */
package calendar.ui

import org.threeten.bp.LocalDate
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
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
import app.ui.card.LoadingCardKt
import app.ui.card2.MiviNixExpandableCardKt
import app.ui.card2.ItemListStateCardKt
import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState
import ca.zalvorio.makeshift.schedule.model.domain.Page
import designsystem.component.list.ExpandableListWithHeaderKt
import commonres.Strings
import schedule.ui.ScheduleViewModel
import scheduleres.CalendarStrings

/**
 * Holds the state and callbacks for one lazy-list item; the same uiState, viewModel, date and
 * selectedIds instances are passed on unchanged to ScheduleSlotsContent.
 */
private class CalendarItemContent2(
    private val uiState: State<CalendarListContentUiState>,
    private val checked: MutableState<Boolean>,
    private val viewModel: ScheduleViewModel,
    private val dispatcher: LocalDate,
    private val selectedIds: MutableSet<Long>,
) {
    @Composable
    fun drawItem(itemScope: LazyItemScope) {
        // The header count is the page's total, not the number of loaded items; Loading, Error, or
        // a Success with null data all give 0.
        val totalSlots =
            if (uiState.value.zenvaVan is Resource.Success) {
                val zenvaVan =
                    (uiState.value.zenvaVan as Resource.Success<Page<MiviNixExpandableCardUiState>>).data
                zenvaVan?.total ?: 0
            } else {
                0
            }
        // Arguments are, in order, the title, the count, the expanded flag from checked, a float
        // of 0f, the toggle callback, the body lambda, then the composer and two integer flags.
        ExpandableListWithHeaderKt.ExpandableListWithHeader(
            stringResource(CalendarStrings.zenvaVanTitle),
            totalSlots,
            checked.value, 0f,
            remember(viewModel) {
                { isChecked: Boolean ->
                    checked.value = !checked.value
                    viewModel.refreshing.value = true
                }
            },
            @Composable {
                // The body gets totalSlots as computed above, so the load-more check below
                // compares against that same page total.
                ScheduleSlotsContent(
                    uiState = uiState,
                    viewModel = viewModel,
                    dispatcher = dispatcher,
                    total = totalSlots,
                    selectedIds = selectedIds,
                ).drawContent()
            } as Function2<Composer, Int, Unit>, currentComposer, 0, 8
        )
    }
    /**
     * Renders the section body; it reads uiState.value on every composition, so a change of
     * resource state redraws the matching branch.
     */
    private class ScheduleSlotsContent(
        private val uiState: State<CalendarListContentUiState>,
        private val viewModel: ScheduleViewModel,
        private val dispatcher: LocalDate,
        private val total: Int,
        private val selectedIds: MutableSet<Long>,
    ) {
        @Composable
        fun drawContent() {
            val modifier = Modifier
                .fillMaxWidth()
            Column(modifier = modifier) {
                // Cast so the branches below can read data as a Page of card states; the when
                // covers Success, Loading and Error.
                val zenvaVan = uiState.value.zenvaVan as Resource<Page<MiviNixExpandableCardUiState>>
                when (zenvaVan) {
                    is Resource.Success -> {
                        // A Success with null data or a null list draws nothing inside the Column.
                        zenvaVan.data?.list?.let { list ->
                            if (list.isEmpty()) {
                                // An empty loaded list shows an EMPTY state card whose action
                                // reloads from scratch through selectItem.
                                ItemListStateCardKt.ItemListStateCard(
                                    Modifier
                                        .padding(
                                            horizontal = 12.dp,
                                            vertical = 8.dp
                                        ),
                                    StateCardType.EMPTY, null,
                                    stringResource(Strings.emptyListAction), null,
                                    remember(viewModel, dispatcher) {
                                        {
                                            selectItem(viewModel, dispatcher)
                                        }
                                    }, currentComposer, 0, 20
                                )
                            } else {
                                // One card per loaded item, drawn eagerly inside this Column
                                // rather than as separate lazy items.
                                list.forEachIndexed { index, item ->
                                    MiviNixExpandableCardKt.miviNixExpandableCard(
                                        Modifier
                                            .padding(
                                                horizontal = 12.dp,
                                                vertical = 8.dp
                                            ),
                                        item.copy(expanded = selectedIds.contains(item.id)),
                                        remember(selectedIds, item.id) {
                                            { _: Any?, isSelected: Any? ->
                                                if (isSelected == true) {
                                                    // Adding an id that is already present, or removing
                                                    // one that is absent, leaves the set as it was.
                                                    selectedIds.add(item.id)
                                                } else {
                                                    selectedIds.remove(item.id)
                                                }
                                            }
                                        },
                                        remember(viewModel, list, index) {
                                            { _: Any? ->
                                                viewModel.updateListState(list, index)
                                            }
                                        }, currentComposer, 0, 0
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
                                                    // Calls loadZenvaVan without clear, unlike the
                                                    // empty-list action, which passes clear = true.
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
                        // While loading, items already held in the resource stay visible, and the
                        // loading card is drawn after them; with no data only the loading card
                        // appears.
                        zenvaVan.data?.list?.let { list ->
                            list.forEachIndexed { index, item ->
                                MiviNixExpandableCardKt.miviNixExpandableCard(
                                    Modifier
                                        .padding(
                                            horizontal = 12.dp,
                                            vertical = 8.dp
                                        ),
                                    item.copy(expanded = selectedIds.contains(item.id)),
                                    remember(selectedIds, item.id) {
                                        { _: Any?, isSelected: Any? ->
                                            if (isSelected == true) {
                                                selectedIds.add(item.id)
                                            } else {
                                                selectedIds.remove(item.id)
                                            }
                                        }
                                    },
                                    remember(viewModel, list, index) {
                                        { _: Any? ->
                                            viewModel.updateListState(list, index)
                                        }
                                    }, currentComposer, 0, 0
                                )
                            }
                        }
                        // The loading card is given a remembered callback that does nothing.
                        LoadingCardKt.LoadingCard(Modifier, remember {
                            {

                            }
                        }, currentComposer, 0, 1)
                    }

                    is Resource.Error -> {
                        // Same layout as the empty card, but ERROR type with the error action
                        // text; its action reloads through clearSelection.
                        ItemListStateCardKt.ItemListStateCard(
                            Modifier
                                .padding(
                                    horizontal = 12.dp,
                                    vertical = 8.dp
                                ),
                            StateCardType.ERROR, null,
                            stringResource(Strings.errorListAction), null,
                            remember(viewModel, dispatcher) {
                                {
                                    clearSelection(viewModel, dispatcher)
                                }
                            }, currentComposer, 0, 20
                        )
                    }
                }
            }
        }

        /**
         * Reloads items for the given date with clear = true; used only by the empty-list action.
         */
        private fun selectItem(viewModel: ScheduleViewModel, dispatcher: LocalDate) {
            viewModel.loadZenvaVan(dispatcher, clear = true)
        }

        /**
         * Reloads items for the given date using loadZenvaVan's default for clear; used by
         * load-more and by the error card.
         */
        private fun clearSelection(viewModel: ScheduleViewModel, dispatcher: LocalDate) {
            viewModel.loadZenvaVan(dispatcher)
        }
    }
}

/**
 * Public entry point for a lazy-list item: it builds a new CalendarItemContent2 on each
 * composition and passes its own LazyItemScope to drawItem.
 */
@Composable
fun LazyItemScope.CalendarItemContent(
    uiState: State<CalendarListContentUiState>,
    checked: MutableState<Boolean>,
    viewModel: ScheduleViewModel,
    dispatcher: LocalDate,
    selectedIds: MutableSet<Long>,
) = CalendarItemContent2(uiState, checked, viewModel, dispatcher, selectedIds).drawItem(this)
