@file:JvmName("ExpandableListWithHeaders")

package designsystem.component.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The titled expandable list (ExpandableListWithHeaderKt's) for Kotlin screens: a header row with the title and
 * the count that reports the flipped expanded state when tapped, and the content below it while expanded.
 */
@Composable
fun ExpandableListWithHeader(title: String, count: Int, expanded: Boolean, onExpandChange: (Boolean) -> Unit, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onExpandChange(!expanded) }.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(title)
            Text(" $count")
        }
        if (expanded) {
            content()
        }
    }
}
