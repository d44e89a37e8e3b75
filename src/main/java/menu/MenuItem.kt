/*
 * Content draws the stored label as a Material DropdownMenuItem, and tapping that item runs the
 * stored action.
 */
package menu

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** One entry of a screen's overflow menu. */
class MenuItem(private val text: String, private val onClick: () -> Unit) {
    @Composable
    fun Content() {
        DropdownMenuItem(onClick = onClick) { Text(text) }
    }
}
