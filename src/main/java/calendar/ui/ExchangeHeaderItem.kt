/*
 * Draws a collapsible exchanges section inside a lazy list, driven by the exchanges resource in
 * the calendar list UI state. The outer class builds the header with an item count and an expand
 * toggle, then hands the state, view model, dispatcher value and id sets to a nested class that
 * draws the body. The body branches on Success, Loading and Error. Success shows cards, or an
 * empty-state card, plus an optional load-more button; Loading redraws any rows the resource still
 * carries above a loading card; Error shows a retry card. Row checkboxes write into a caller-owned
 * set of ids, which is read back to mark each card expanded, and every reload goes through
 * viewModel.loadExchanges.
 */
package calendar.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calendar.CalendarListContentUiState
import org.threeten.bp.LocalDate as Dispatcher
import app.core.Resource
import app.designsystem.StateCardType
import app.strings.ScheduleStrings
import app.strings.Strings
import app.ui.button.LoadMoreButton
import app.ui.card.LoadingCard
import app.ui.card2.ExchangeExpandableCard
import app.ui.card2.ItemListStateCard
import app.ui.card2.OfferAction
import designsystem.component.list.ExpandableListWithHeader
import schedule.ui.ScheduleViewModel

/**
 * The state holders and id sets are kept by reference and owned by the caller, so changes made
 * here reach whoever created this item and outlive any rebuild of it.
 */
class ExchangeHeaderItem(
    private val uiState: State<CalendarListContentUiState>,
    private val expanded: MutableState<Boolean>,
    private val viewModel: ScheduleViewModel,
    private val dispatcher: Dispatcher,
    private val selectedIds: MutableSet<Long>,
    private val otherSelectedIds: MutableSet<Long>
) {
    @Composable
    fun LazyItemScope.renderHeader() {
        // Only a successful resource supplies a count; Loading, Error, or Success with null data
        // all give 0, so the header shows 0 while a reload is running.
        val total = (uiState.value.exchanges as? Resource.Success)?.data?.total ?: 0

        ExpandableListWithHeader(
            title = stringResource(ScheduleStrings.exchangeHeader),
            totalItems = total,
            expanded = expanded.value,
            onExpand = { toggleExpanded(expanded, viewModel, it) }
        ) {
            // A fresh ExchangeListContent is built on each composition of the body and captures
            // the total computed above; it holds no state of its own, so recreating it loses
            // nothing.
            ExchangeListContent(uiState, viewModel, dispatcher, total, selectedIds, otherSelectedIds).Content()
        }
    }

    private fun toggleExpanded(
        expanded: MutableState<Boolean>,
        viewModel: ScheduleViewModel,
        it: Boolean
    ) {
        expanded.value = !expanded.value
        // The refreshing flag is set to true on both expanding and collapsing, not only when the
        // section opens.
        viewModel.refreshing.value = true
    }

    private class ExchangeListContent(
        private val uiState: State<CalendarListContentUiState>,
        private val viewModel: ScheduleViewModel,
        private val dispatcher: Dispatcher,
        private val total: Int,
        private val selectedIds: MutableSet<Long>,
        private val otherSelectedIds: MutableSet<Long>
    ) {
        @Composable
        fun Content() {
            Column(
                modifier = Modifier.fillMaxSize(),
                content = {
                    when (val exchanges = uiState.value.exchanges) {
                        is Resource.Success -> {
                            // A Success whose data or list is null skips this let and leaves the
                            // column empty, while an empty list gets the empty-state card.
                            exchanges.data?.list?.let { exchangesList ->
                                if (exchangesList.isEmpty()) {
                                    ItemListStateCard(
                                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                                        type = StateCardType.EMPTY,
                                        message = stringResource(Strings.exchangesEmpty),
                                        onClick = { selectItem(viewModel, dispatcher) }
                                    )
                                } else {

                                    // Each row's expanded value is replaced by membership in
                                    // selectedIds, so a checked row is drawn expanded whatever
                                    // expanded value it arrived with.
                                    exchangesList.forEach { uiStateExchange ->
                                        val isSelected = selectedIds.contains(uiStateExchange.id)
                                        ExchangeExpandableCard(
                                            offerUiState = uiStateExchange.copy(expanded = isSelected),
                                            onSelectionChanged = { id, checked ->
                                                updateSelection(selectedIds, id, checked)
                                            },
                                            onEvent = { ignoreFirstEvent(it) }
                                        )
                                    }

                                    // Load-more appears only while the reported total exceeds the
                                    // rows held. For example, a total of 25 with 10 rows shows it,
                                    // and 10 of 10 hides it.
                                    if (total > exchangesList.size) {
                                        Box(
                                            modifier = Modifier.fillMaxWidth(),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            LoadMoreButton(
                                                stringResource(
                                                    id = ScheduleStrings.loadMore
                                                )
                                            ) { unselectItem(viewModel, dispatcher) }
                                        }
                                    }
                                }
                            }
                        }

                        is Resource.Loading -> {
                            // While loading, rows mark selection from selectedIds and checkbox
                            // changes go to selectedIds, so toggling a row here is kept on the
                            // next pass.
                            exchanges.data?.list?.forEach { item ->
                                val isSelected = selectedIds.contains(item.id)
                                // Rows already carried by the Loading resource stay on screen, and
                                // the loading card is added below them.
                                ExchangeExpandableCard(
                                    offerUiState = item.copy(expanded = isSelected),
                                    onSelectionChanged = { id, checked ->
                                        updateSelectionState(selectedIds, id, checked)
                                    },
                                    onEvent = { ignoreSecondEvent(it) }
                                )
                            }
                            LoadingCard(onClick = { noOp() })
                        }

                        is Resource.Error -> {
                            // Error draws only this card, with no rows. Tapping it requests the
                            // exchanges again with the same dispatcher value.
                            ItemListStateCard(
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                                type = StateCardType.ERROR,
                                message = stringResource(Strings.errorMessage),
                                onClick = { unselectItemAgain(viewModel, dispatcher) }
                            )
                        }
                    }
                }
            )
        }

        /**
         * Sends the same request as the load-more action, loadExchanges with the stored dispatcher
         * and default arguments.
         */
        private fun unselectItemAgain(
            viewModel: ScheduleViewModel,
            dispatcher: Dispatcher
        ) {
            viewModel.loadExchanges(dispatcher)
        }

        private fun ignoreSecondEvent(it: OfferAction) {
            // Не используется
        }

        private fun noOp() {
            // Не используется
        }

        /**
         * The Loading branch passes selectedIds here, so despite the parameter name both branches
         * write to the same set. Adding an id already present or removing one that is absent
         * leaves the set unchanged, so repeated events are harmless.
         */
        private fun updateSelectionState(
            otherSelectedIds: MutableSet<Long>,
            id: Long,
            checked: Boolean
        ) {
            if (checked) {
                otherSelectedIds.add(id)
            } else {
                otherSelectedIds.remove(id)
            }
        }

        private fun unselectItem(viewModel: ScheduleViewModel, dispatcher: Dispatcher) {
            viewModel.loadExchanges(dispatcher)
        }

        private fun ignoreFirstEvent(it: OfferAction) {
            // Не используется
        }

        /**
         * Applies the same add-on-check, remove-on-uncheck rule for the Success branch. The set is
         * read during composition, so a card reflects the change the next time this content
         * recomposes.
         */
        private fun updateSelection(
            selectedIds: MutableSet<Long>,
            id: Long,
            checked: Boolean
        ) {
            if (checked) {
                selectedIds.add(id)
            } else {
                selectedIds.remove(id)
            }
        }

        private fun selectItem(viewModel: ScheduleViewModel, dispatcher: Dispatcher) {
            // The empty-state link is the only path that passes clear = true; load-more and the
            // error retry call loadExchanges with its default.
            viewModel.loadExchanges(dispatcher, clear = true)
        }
    }
}
