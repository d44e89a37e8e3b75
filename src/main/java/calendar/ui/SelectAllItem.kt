package calendar.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calendar.CalendarListContentUiState
import app.core.Resource
import app.designsystem.StateCardType
import app.ui.button.RetryButton
import app.ui.card.LoadingCardKt
import app.ui.card2.ItemListStateCardKt
import ca.zalvorio.makeshift.common.data.presentation.MyShiftExpandableCardUiState
import ca.zalvorio.makeshift.schedule.model.domain.Page
import commonres.Strings
import designsystem.component.list.ExpandableListWithHeaderKt
import org.threeten.bp.LocalDate
import schedule.ui.ScheduleViewModel
import scheduleres.CalendarStrings

/**
 * The day's "My shifts" section: the user's shifts on the selected date (three a page, "load more"
 * for the rest), with the same loading, empty and error cards as the available shifts.
 */
@Composable
fun LazyItemScope.SelectAllItem(
    uiState: State<CalendarListContentUiState>,
    expanded: MutableState<Boolean>,
    viewModel: ScheduleViewModel,
    date: LocalDate,
    selectedIds: MutableSet<Long>,
) {
    val myShifts = uiState.value.myShifts as Resource<Page<MyShiftExpandableCardUiState>>
    // Loading keeps the shifts already loaded on screen while the next page comes.
    val page = when (myShifts) {
        is Resource.Success -> myShifts.data
        is Resource.Loading -> myShifts.data
        else -> null
    }
    val total = if (myShifts is Resource.Success) page?.total ?: 0 else 0
    ExpandableListWithHeaderKt.ExpandableListWithHeader(
        stringResource(CalendarStrings.myShiftsTitle), total, expanded.value, 0f,
        { _: Boolean ->
            expanded.value = !expanded.value
            viewModel.refreshing.value = true
        },
        @Composable {
            Column(Modifier.fillMaxWidth()) {
                page?.list?.forEach { shift ->
                    Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                        Text(shift.date)
                        Text(shift.time)
                    }
                }
                when (myShifts) {
                    is Resource.Success -> {
                        val list = page?.list
                        if (list != null && list.isEmpty()) {
                            ItemListStateCardKt.ItemListStateCard(Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                                StateCardType.EMPTY, null, stringResource(Strings.emptyListAction), null,
                                { viewModel.loadMyShifts(date, clear = true) }, currentComposer, 0, 20)
                        } else if (list != null && total > list.size) {
                            RetryButton(text = stringResource(CalendarStrings.loadMore), onClick = { viewModel.loadMyShifts(date) })
                        }
                    }
                    is Resource.Loading -> LoadingCardKt.LoadingCard(Modifier, {}, currentComposer, 0, 1)
                    is Resource.Error -> ItemListStateCardKt.ItemListStateCard(Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                        StateCardType.ERROR, null, stringResource(Strings.errorListAction), null,
                        { viewModel.loadMyShifts(date) }, currentComposer, 0, 20)
                }
            }
        } as Function2<Composer, Int, Unit>, currentComposer, 0, 8
    )
}
