/*
 * Shows a collapsible "people working" section for one date inside a lazy list, driven by a shared
 * UI state and a shared expanded flag. The header count comes from the people resource, and
 * expanding the section flips the flag and marks the view model as refreshing. The body changes
 * with the resource's load status. A successful load shows person cards, or an empty-state card,
 * plus a load-more button when more people exist than are listed. Loading shows any cards already
 * held, followed by a loading card, and an error shows a retry card.
 */
package calendar.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import app.core.Resource
import app.designsystem.StateCardType
import app.res.Strings
import app.ui.button.LoadMoreButton
import app.ui.card.LoadingCard
import app.ui.card.PeopleWorkingCard
import app.ui.card2.ItemListStateCard
import ca.zalvorio.makeshift.common.data.presentation.PeopleWorkingCardUiState
import ca.zalvorio.makeshift.schedule.activity.PeopleWorkingActivity
import ca.zalvorio.makeshift.schedule.model.domain.Page
import calendar.res.CalendarStrings
import designsystem.component.list.ExpandableListWithHeader
import schedule.ui.ScheduleViewModel
import org.threeten.bp.LocalDate

class CalendarHeaderItem constructor(
    private val state: State<CalendarListContentUiState>,
    private val expanded: MutableState<Boolean>,
    private val viewModel: ScheduleViewModel,
    private val date: LocalDate,
    private val context: Context
) {
    /**
     * Flips the current value instead of using the callback's argument, so each header tap toggles
     * the section, and it also raises the view model's refreshing flag.
     */
    private fun toggleExpanded(expanded: MutableState<Boolean>, viewModel: ScheduleViewModel, changed: Boolean) {
        expanded.value = !expanded.value
        viewModel.refreshing.value = true
    }

    /**
     * Passes the date as a serializable extra under the "date" key, so the opened activity must
     * read it back by that same key.
     */
    private fun openPeopleWorking(context: Context, date: LocalDate) {
        val intent = Intent(context, PeopleWorkingActivity::class.java)
        intent.putExtra("date", date)
        context.startActivity(intent)
    }

    @Composable
    fun LazyItemScope.renderHeader() {
        // Only a successful load with data gives a count; for example, while loading or after an
        // error the header shows 0 even if cards from an earlier page are still drawn.
        val total = when (val pw = state.value.peopleWorking) {
            is Resource.Success -> pw.data?.total ?: 0
            else -> 0
        }

        ExpandableListWithHeader(
            title = stringResource(CalendarStrings.peopleWorking),
            totalItems = total,
            expanded = expanded.value,
            onExpand = {
                toggleExpanded(
                    expanded = expanded,
                    viewModel = viewModel,
                    changed = it
                )
            }
        ) {
            // Shared padding for the empty and error state cards only; person cards and the
            // loading card are drawn without it.
            val pa = Modifier.padding(
                horizontal = 12.dp,
                vertical = 8.dp
            )

            Column(modifier = Modifier.fillMaxWidth()) {

                // The state is read again here instead of reusing the header's value, so both
                // reads come from the same recomposition snapshot.
                when (val peopleResource = state.value.peopleWorking) {
                    is Resource.Success -> {
                        peopleResource.data?.let { pagePeopleWorking: Page<PeopleWorkingCardUiState> ->
                            if (pagePeopleWorking.list.isEmpty()) {
                                ItemListStateCard(
                                    modifier = pa,
                                    type = StateCardType.EMPTY,
                                    message = stringResource(Strings.emptyListMessage),
                                    onClick = { viewModel.loadPeople(date, true) }
                                )
                            } else {
                                pagePeopleWorking.list.forEach { individualPersonWorking: PeopleWorkingCardUiState ->
                                    PeopleWorkingCard(
                                        item = individualPersonWorking,
                                        onClick = {

                                        }
                                    )
                                }

                                // The button appears only when the server total exceeds what this
                                // page holds: a total of 25 with 10 listed shows it, while 10 of
                                // 10 does not.
                                if (total > pagePeopleWorking.list.size) {
                                    Box(
                                        modifier = Modifier.fillMaxWidth(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        LoadMoreButton(
                                            text = stringResource(CalendarStrings.loadMore),
                                            onClick = { openPeopleWorking(context, date) }
                                        )
                                    }
                                }
                            }
                        }
                    }
                    is Resource.Loading -> {
                        // A loading resource may still carry the previous page, so those people
                        // stay visible above the loading card instead of the list blanking out.
                        peopleResource.data?.list?.forEach {
                            PeopleWorkingCard(
                                item = it,
                                onClick = {

                                }
                            )
                        }

                        LoadingCard(
                            onClick = {}
                        )
                    }
                    is Resource.Error -> {
                        // Retry reloads people for the same date, using the single-argument form
                        // of the load call.
                        ItemListStateCard(
                            modifier = pa,
                            type = StateCardType.ERROR,
                            message = stringResource(Strings.loadErrorMessage),
                            onClick = { viewModel.loadPeople(date) }
                        )
                    }
                }

            }
        }
    }
}
