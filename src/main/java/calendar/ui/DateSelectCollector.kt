package calendar.ui

import app.calendar.CalendarScreenUIState
import kotlinx.coroutines.flow.FlowCollector
import schedule.ui.ScheduleViewModel
import Bb.e_2
import app.ui2.state
import app.ui2.MonthIndex

class DateSelectCollector constructor(
    private val calendarState: CalendarScreenUIState,
    private val viewModel: ScheduleViewModel
) : FlowCollector<Int> {
    /**
     * Each index pulled from the flow selects the month at that index.
     */
    override suspend fun emit(value: Int) {
        selectDate(value)
    }

    suspend fun selectDate(index: Int) {
        // The index counts months from an offset computed off the start date and the total span in
        // years, so the same index maps to a different month if either changes.
        val q = state.monthAt(
            index = index,
            startingPoint = MonthIndex.instance.monthOffset(
                currentMoment = calendarState.startDate.R(),
                timeRangeInYears = calendarState.totalNumberOfYears
            )
        )

        // load the first day of the selected month
        viewModel.loadCounts(
            date = e_2.b0(
                q.year,
                q.month,
                1
            ),
            notify = true,
            includeCounts = false
        )
    }
}
