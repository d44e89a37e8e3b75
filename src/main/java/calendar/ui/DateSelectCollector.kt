/*
 * Collects month indexes from a flow and turns each one into a count load for the first day of
 * that month. The index is first resolved to a year and month, using an offset built from the
 * calendar's start year and total number of years.
 */
package calendar.ui

import app.calendar.CalendarScreenUIState
import kotlinx.coroutines.flow.FlowCollector
import schedule.ui.ScheduleViewModel
import org.threeten.bp.LocalDate
import app.ui2.MakeShiftCalendarKt
import app.ui2.MonthIndex

class DateSelectCollector constructor(
    private val calendarState: CalendarScreenUIState,
    private val viewModel: ScheduleViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        selectDate(value)
    }

    suspend fun selectDate(index: Int) {
        val q = MakeShiftCalendarKt.getState().getMonthYearInfo(
            index,
            MonthIndex.INSTANCE.monthOffset(
                calendarState.startDate.year,
                calendarState.totalNumberOfYears
            )
        )

        // load the first day of the selected month
        viewModel.loadCounts(
            selectedDate = LocalDate.of(
                q.year,
                q.month,
                1
            ),
            dateChanged = true,
            clear = false
        )
    }
}
