package app.calendar

import org.threeten.bp.LocalDate

/**
 * The list mode's content for a month: the selected tab's cards and the paging flags.
 */
data class ListScreenUIState(
    val selectedDate: LocalDate,
    val selectedTab: ShiftTab,
    val isRefreshing: Boolean = false,
    val hasError: Boolean = false,
    val state: ShiftsState,
    val isLoadingPage: Boolean = false,
    val isLastPage: Boolean = false,
)
