package app.designsystem

import androidx.compose.runtime.Composable
import calendar.CalendarButtonUiState
import calendar.CurrentDayState
import calendar.DayState
import calendar.DayType
import calendar.SelectedDayState
import calendar.UnselectedDayState
import org.threeten.bp.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

class CalendarState {
    companion object

    /**
     * Extracts year and month from an absolute month index.
     * @param absoluteMonthIndex A continuous index representing months
     * @param startYear The starting year
     */
    fun getMonthYearInfo(absoluteMonthIndex: Int, startYear: Int): MonthYearInfo {
        // Index 0 is month 1 of startYear; index 14 with startYear 2020 gives year 2021, month 3.
        val year = startYear + (absoluteMonthIndex / 12)
        val month = (absoluteMonthIndex % 12) + 1
        return MonthYearInfo(year, month)
    }

    /**
     * Generates a list of calendar days for the given month and year.
     * The result is a list of 42 days, padded with days from previous and next months.
     *
     * @param year The year of the calendar month.
     * @param month The month (1-12).
     * @param selectedDate The currently selected date.
     * @param currentDate Today's date.
     * @param weekFirstDate The first day of the week.
     * @param dataCounts The number of data entries per date.
     * @return List of calendar button UI state per day.
     */
    @Composable fun getDaysList(
        year: Int,
        month: Int,
        selectedDate: LocalDate,
        currentDate: LocalDate,
        weekFirstDate: Int,
        dataCounts: Map<LocalDate, Int>
    ): List<CalendarButtonUiState> {
        val monthInfo = computeMonthInfo(year, month)
        val currentMonthDays = LocalDate.of(year, month, 1).lengthOfMonth()
        // Number of cells before day 1, from 0 to 6.
        val dateOffset = leadingDays(year, month, weekFirstDate)
        // monthInfo.year and monthInfo.month hold the previous month, so this is that month's
        // length, used to number the leading cells.
        val prevMonthDays = LocalDate.of(monthInfo.year, monthInfo.month, 1).lengthOfMonth()


        // 42 cells are 6 rows of 7, which always fits: at most 6 leading cells plus 31 days is 37.
        return (0 until 42).map { index: Int ->
            val (dayType, dayOfMonth, date) = resolveCalendarDay(
                year, month, index - dateOffset + 1, currentMonthDays, prevMonthDays, monthInfo
            )

            CalendarButtonUiState(
                dayStyleFor(selectedDate, date, currentDate),
                date,
                dayType,
                date == currentDate,
                dataCounts[date] ?: 0
            )
        }

    }


    // Retrieve the first letter of each short day name based on the locale, rotated by the first day of week.
    @Composable fun getDaysOfWeek(firstDayOfWeek: Int): List<String> {
        val locale = Locale.getDefault()
        // rotateList(6) moves the last entry of values() to the front, so firstDayOfWeek 0 starts
        // the row with it.
        val sortedList = DayOfWeek.values().toList().rotateList(6).map { day -> day.getDisplayName(TextStyle.SHORT, locale).first().toString() }
        return sortedList.rotateList(firstDayOfWeek)
    }

    private fun computeMonthInfo(year: Int, month: Int): MonthInfo {
        // minusMonths and plusMonths cross year boundaries: month 1 gives month 12 of year - 1.
        val date = LocalDate.of(year, month, 1)
        val prevDate = date.minusMonths(1)
        val nextDate = date.plusMonths(1)
        return MonthInfo(
            month = prevDate.monthValue,
            year = prevDate.year,
            nextMonth = nextDate.monthValue,
            nextYear = nextDate.year
        )
    }

    /**
     * Rotates a list left by a given [count] number of positions.
     *
     * Example:
     * ```
     * val list = listOf(0, 1, 2, 3, 4)
     * list.rotateList(2) // [2, 3, 4, 0, 1]
     * ```
     *
     * @param count The number of positions to rotate.
     * @return A new list with elements rotated.
     */
    private fun <T> List<T>.rotateList(count: Int): List<T> = drop(count) + take(count)

    /**
     * Adding 7 keeps the sum non-negative before % 7. Example: first-day value 3 with
     * firstDayOfWeek 5 gives (3 - 5 + 7) % 7 = 5.
     */
    private fun leadingDays(year: Int, month: Int, firstDayOfWeek: Int): Int =
        (LocalDate.of(year, month, 1).dayOfWeek.value - firstDayOfWeek + 7) % 7

    private fun resolveCalendarDay(
        year: Int, month: Int, index: Int, currentMonthDays: Int, prevMonthDays: Int, monthInfo: MonthInfo
    ): Triple<DayType, Int, LocalDate> {
        // Past the month's end the index counts into the next month: index 32 in a 31-day month is
        // day 1.
        val (dayType, dayOfMonth) = when {
            index in 1..currentMonthDays -> DayType.CURRENT to index
            // Counts back from the previous month's end: index 0 is its last day, and index -1
            // with 30 days is day 29.
            index <= 0 -> DayType.PREVIOUS to prevMonthDays + index
            else -> DayType.NEXT to index - currentMonthDays
        }
        val date = when (dayType) {
            DayType.CURRENT -> LocalDate.of(year, month, dayOfMonth)
            DayType.PREVIOUS -> LocalDate.of(monthInfo.year, monthInfo.month, dayOfMonth)
            DayType.NEXT -> LocalDate.of(monthInfo.nextYear, monthInfo.nextMonth, dayOfMonth)
        }
        return Triple(dayType, dayOfMonth, date)
    }

    /**
     * The selected state wins when the selected date is also today.
     */
    private fun dayStyleFor(selected: LocalDate, target: LocalDate, today: LocalDate): DayState =
        when {
            selected == target -> SelectedDayState(null)
            today == target -> CurrentDayState(null)
            else -> UnselectedDayState(null)
        }
    // Helper data class for yearMonth conversion
    data class MonthYearInfo(val year: Int, val month: Int)

    /**
     * Synchronizes the pager with a given date.
     * If the date's cell belongs to the next or previous month, scroll pager to the adjacent page.
     *
     * @param coroutineScope The coroutine scope for suspending animation.
     * @param pagerState The current pager state.
     * @param date The target date to sync with.
     * @param listDays The calendar days of the current page.
     */
    fun selectDate(
        coroutineScope: CoroutineScope?,
        pagerState: PagerState,
        date: LocalDate,
        listDays: List<CalendarButtonUiState>,
    ) {
        /**
         * With a null scope nothing is launched and the pager does not move.
         */
        coroutineScope?.launch {

            // The 42 cells are consecutive dates, so a date matches at most one cell. A date
            // outside them leaves targetCell null, and no scroll happens.
            val targetCell = listDays.firstOrNull { it.buttonDate == date }

            when (targetCell?.dayType) {
                DayType.NEXT -> pagerState.animateScrollToPage(pagerState.currentPage + 1)
                DayType.PREVIOUS -> pagerState.animateScrollToPage(pagerState.currentPage - 1)
                else -> {}
            }
        }
    }

    /** Data class to store previous/next month values useful during calendar generation. */
    data class MonthInfo(
        val month: Int,
        val year: Int,
        val nextMonth: Int,
        val nextYear: Int
    )

}
