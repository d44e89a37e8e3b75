/*
 * Renders the month calendar composable on a fixed pager page and checks three things: the month's
 * days, the entry dot, and the click report. The callback collects each clicked date together with
 * its page, so one click must yield exactly one pair. The test uses a bare Application, so the
 * calendar renders without any app setup.
 */
package app.ui2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeHosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

/** The schedule's month calendar (decompiled Java: MakeShiftCalendar, its day grid and the calendar buttons) under the Compose stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MakeShiftCalendarTest {

    @Test
    fun monthShowsItsDaysMarksDaysWithDataAndReportsAClickedDay() {
        val today = LocalDate.of(2026, 12, 13)
        val clicked = ArrayList<Pair<Any?, Any?>>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // two years of pages starting with January of the year before today's: December 2026 is page 23
            val pager = rememberPagerState(23) { 24 }
            // Arguments include the pager, the callback, today and the selected date, a colour,
            // and a map that gives today 2 entries. Only today's cell should therefore carry the
            // dot.
            MakeShiftCalendarKt.MakeShiftCalendar(Modifier, 2, pager, null, { date: Any?, page: Any? -> clicked.add(date to page) },
                today, LocalDate.of(2026, 12, 20), 1, 0xFF1E88E5, mapOf(today to 2), currentComposer, 0, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val tree = ComposeHosts.of(activity)
        assertNotNull(tree.findText("December 2026"))
        // Finding "31" shows the grid runs to the month's last day.
        assertNotNull(tree.findText("31"))

        // only a day with entries carries the dot
        assertTrue(tree.findClickableWithText("13")!!.walk().any { it.type == "Image" })
        assertTrue(tree.findClickableWithText("14")!!.walk().none { it.type == "Image" })

        tree.findClickableWithText("20")!!.click()
        shadowOf(Looper.getMainLooper()).idle()
        // The callback must report the clicked date with page 23, the page shown, as the only
        // pair.
        assertEquals(listOf(LocalDate.of(2026, 12, 20) to 23), clicked)
    }
}
