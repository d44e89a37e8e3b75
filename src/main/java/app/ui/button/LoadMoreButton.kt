/*
 * Builds a calendar.TextButton from the handler and the text, and composes it in place with the
 * current composer.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import calendar.TextButton

/** Text button that asks for more rows of a list. */
@Composable
fun LoadMoreButton(text: String, onClick: () -> Unit) {
    TextButton(onClick, text).Compose(currentComposer, 0)
}
