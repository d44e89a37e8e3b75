package header

import androidx.compose.runtime.Composable
import app.dateselection.DateSelectionBar

/** The schedule's date bar under the name CalendarScreenKt calls it: DateSelectionBarKt's, with the screen's menu items. */
@Composable
fun dateSelectionBar(date: String, prev: () -> Unit, next: () -> Unit, extraMenuItems: @Composable () -> Unit) =
    DateSelectionBar(date, prev, next, extraMenuItems)
