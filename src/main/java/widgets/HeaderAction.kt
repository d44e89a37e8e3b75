/*
 * Holds a label and click handler and renders them as a TextButton by calling its Compose entry
 * directly.
 */
package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import calendar.TextButton

/** A text action shown at the end of a header. */
class HeaderAction(private val text: String, private val onClick: () -> Unit) {
    @Composable
    fun Content() {
        TextButton(onClick, text).Compose(currentComposer, 0)
    }
}
