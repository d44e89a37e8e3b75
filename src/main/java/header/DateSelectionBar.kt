package header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The schedule's date bar: previous day, the date shown, next day, then the screen's menu items
 * (the shape of app.dateselection's bar, whose previous/next buttons wait on the design system).
 */
@Composable
fun dateSelectionBar(date: String, prev: () -> Unit, next: () -> Unit, extraMenuItems: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = prev) { Text("‹") }
        Text(date)
        TextButton(onClick = next) { Text("›") }
        extraMenuItems()
    }
}
