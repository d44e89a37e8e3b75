/*
 * Wraps a Material 3 TextButton whose only content is the given text; a tap calls onClick.
 */
package app.ui.button

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** A text button that asks for the next (or a new) load of a list. */
@Composable
fun RetryButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(text) }
}
