package widgets

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** A text action shown at the end of a header. */
class HeaderAction(private val text: String, private val onClick: () -> Unit) {
    @Composable
    fun Content() {
        TextButton(onClick = onClick) {
            Text(text)
        }
    }
}
