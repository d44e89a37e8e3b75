/*
 * Renders the app bar drop-down with every ShiftTab value, keeping the selected tab in remembered
 * state. The test checks that only the selected tab's label shows while the menu is closed, that
 * clicking it opens the list with a check mark, and that picking another tab reports it, closes
 * the menu and shows its label.
 */
package menu

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeHosts
import app.calendar.ShiftTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The schedule's tab menu (decompiled Java composables under the Compose stand-in). */
@RunWith(RobolectricTestRunner::class)
class DropDownMenuAppBarTest {

    /**
     * lateinit because the activity is built inside the test before setContent is called.
     */
    private lateinit var activity: ComponentActivity

    private fun tree() = ComposeHosts.of(activity)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun buttonOpensTheMenuAndAPickedTabIsReportedAndShown() {
        val picked = ArrayList<Any?>()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            var tab by remember { mutableStateOf(ShiftTab.MY_SHIFTS) }
            // The picked value arrives untyped, so it is recorded as it is and cast back to
            // ShiftTab to move the selection.
            DropDownMenuAppBarKt.MakeShiftAppBarDropDownMenu(null, ShiftTab.values().toList(), tab,
                { t: Any? -> picked.add(t); tab = t as ShiftTab }, currentComposer, 0, 1)
        }
        idle()
        assertNotNull(tree().findText("My shifts"))
        // The label of a tab that is not selected is absent while the menu is closed.
        assertNull(tree().findText("Exchanges"))

        tree().findClickableWithText("My shifts")!!.click()
        idle()
        assertNotNull(tree().findText("Exchanges"))
        // A node described as "check" is expected once the menu is open.
        assertNotNull(tree().findDescription("check"))

        tree().findClickableWithText("Available shifts")!!.click()
        idle()
        assertEquals(listOf(ShiftTab.AVAILABLE_SHIFTS), picked)
        // Picking a tab closes the menu, so the other labels disappear again.
        assertNull(tree().findText("Exchanges"))
        assertNotNull(tree().findText("Available shifts"))
    }
}
