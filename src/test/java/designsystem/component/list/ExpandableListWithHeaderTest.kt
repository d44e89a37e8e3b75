/*
 * Drives the expandable list section and the text button through Robolectric. The checks cover
 * what the header shows, whether clicking the header flips an expansion flag held in the
 * composition and reveals the body, and whether disabling the button removes its click target
 * while its label stays visible.
 */
package designsystem.component.list

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeHosts
import calendar.TextButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The schedule's expandable section (header, count badge on the subtle button) and the text button under the Compose stand-in. */
@RunWith(RobolectricTestRunner::class)
class ExpandableListWithHeaderTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun tree() = ComposeHosts.of(activity)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun headerShowsTitleAndCountAndTogglesTheContent() {
        activity.setContent {
            // The flag lives in remember inside the content, so the toggle callback's write causes
            // recomposition; the section itself only receives the current value and reports
            // changes through the callback.
            var expanded by remember { mutableStateOf(false) }
            ExpandableListWithHeaderKt.ExpandableListWithHeader("My shifts", 3, expanded, 0f, { value: Boolean -> expanded = value },
                @Composable { Text("Mon 9:00 - 17:00") } as Function2<Composer, Int, Unit>, currentComposer, 0, 8)
        }
        idle()
        assertNotNull(tree().findText("My shifts"))
        assertNotNull(tree().findText("3"))
        // The section starts collapsed, so the body text must be absent until the header is
        // clicked.
        assertNull(tree().findText("Mon 9:00 - 17:00"))

        tree().findClickableWithText("My shifts")!!.click()
        // The click only writes state; idle lets the recomposition run before the body is looked
        // up.
        idle()
        assertNotNull(tree().findText("Mon 9:00 - 17:00"))
    }

    @Test
    fun textButtonClicksOnlyWhileEnabled() {
        var clicks = 0
        // Created outside setContent so that the test can change it later; the content reads it,
        // so setting it to false recomposes the button.
        var enabled by mutableStateOf(true)
        activity.setContent {
            TextButton({ clicks++ }, "Load more").setEnabled(enabled).Compose(currentComposer, 0)
        }
        idle()
        tree().findClickableWithText("Load more")!!.click()
        assertEquals(1, clicks)

        enabled = false
        idle()
        assertNotNull(tree().findText("Load more"))
        // Once disabled, the label is still rendered, but no clickable node carries it.
        assertNull(tree().findClickableWithText("Load more"))
    }
}
