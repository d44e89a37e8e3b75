/*
 * Renders the dashboard's announcement and weekly summary cards into a bare ComponentActivity
 * under Robolectric, then searches the rendered node tree by text to check what each card shows
 * and what a tap reports. Each test sets the content, drains the main looper with idle so that
 * composition runs, and only then queries the tree.
 */
package dashboard.card

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeHosts
import app.core.FilterType
import app.model.AnnouncementCardDetailsUiState
import app.model.AnnouncementUiState
import app.model.WeeklySummaryUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The dashboard's cards as the dashboard lists draw them, under the Compose stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardCardsTest {

    /**
     * Built and moved to the resumed state when the test instance is created; JUnit makes a new
     * instance for every test, so each test gets its own host activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun tree() = ComposeHosts.of(activity)

    /**
     * Runs every task queued on Robolectric's main looper, which is where posted UI work is
     * delivered; tests call it after each setContent or click and before asserting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun announcementCardShowsMessageAndDetailsAndReportsTheTap() {
        var notified: AnnouncementUiState? = null
        // The second detail has a blank label, and the assertions below expect no text node to be
        // produced for it.
        val announcement = AnnouncementUiState(42L, "Staff meeting on Friday",
            listOf(AnnouncementCardDetailsUiState(FilterType.values()[0], "Break room"), AnnouncementCardDetailsUiState(FilterType.values()[0], "")))
        activity.setContent {
            // The composable is called with the composer and two int arguments passed explicitly;
            // the first callback captures the tapped announcement, and the second ignores its
            // String argument.
            AnnouncementCardKt.AnnouncementCard(Modifier, 8, 1f, announcement, { it: AnnouncementUiState -> notified = it }, { _: String -> },
                currentComposer, 0, 0)
        }
        idle()
        assertNotNull(tree().findText("Staff meeting on Friday"))
        assertNotNull(tree().findText("Break room"))
        assertNull(tree().findText(""))

        // The clickable node is found through the message text, so the message must sit inside the
        // tappable area; the callback must hand back an object equal to the one passed in.
        tree().findClickableWithText("Staff meeting on Friday")!!.click()
        assertEquals(announcement, notified)
    }

    @Test
    fun weeklySummaryShowsShiftAndHourCountsWithWhatIsLeft() {
        // The numbers pair as totals and parts: 5 shifts = 3 + 2 and 40 hours = 24 + 16. The card
        // is expected to show 3 and to report the remainders as "2 shifts left" and "16 hours
        // left".
        val summary = WeeklySummaryUiState("Dec 14 - Dec 20", 5, 3, 2, 40, 24, 16)
        activity.setContent { WeeklySummaryCardKt.weeklySummaryCard(summary, currentComposer, 0) }
        idle()
        assertNotNull(tree().findText("Dec 14 - Dec 20"))
        assertNotNull(tree().findText("SHIFTS"))
        assertNotNull(tree().findText("3"))
        assertNotNull(tree().findText("2 shifts left"))
        assertNotNull(tree().findText("HOURS"))
        assertNotNull(tree().findText("16 hours left"))
    }
}
