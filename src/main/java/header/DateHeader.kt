package header

import androidx.compose.runtime.Composable
import app.dateselection.DateSelectionBar

/** A day's header under the name PeopleWorkingScreen calls it: the date bar (DateSelectionBarKt's) with the action. */
@Composable
fun DateHeader(text: String, onPrevious: () -> Unit, onNext: () -> Unit, action: @Composable () -> Unit) =
    DateSelectionBar(text, onPrevious, onNext, action)
