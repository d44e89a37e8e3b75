@file:JvmName("DateSelectionBars")

package app.dateselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** The date bar under the name Kotlin screens call it: DateSelectionBarKt's, with the action slot as content. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DateSelectionBar(title: String, onPrevious: () -> Unit, onNext: () -> Unit, content: @Composable () -> Unit) =
    DateSelectionBarKt.dateSelectionBar(title, onPrevious, onNext, content as Function2<Composer, Int, Unit>, currentComposer, 0)
