/*
 * Composes RadialGroup with a "Calendar" and a "List" option inside a bare ComponentActivity, then
 * taps the second option and checks that the callback received index 1. The main looper is idled
 * after setContent and after the click so composition and the click's effects both run. The option
 * is found by a content description equal to its drawable's resource name.
 */
package calendar

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeHosts
import ca.zalvorio.makeshift.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The schedule's calendar / list toggle (decompiled Java composables under the Compose stand-in). */
@RunWith(RobolectricTestRunner::class)
class RadialGroupTest {

    @Test
    fun clickingAnOptionReportsItsIndex() {
        val picked = ArrayList<Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val options = listOf(RadialOption(0, "Calendar", R.drawable.ic_calendar_white, true, true),
            RadialOption(1, "List", R.drawable.ic_view_day_white_24dp, true, false))
        activity.setContent {
            RadialGroupKt.RadialGroup(null, options, { i: Any? -> picked.add(i) }, 0f, 0f, 0L, 0L, currentComposer, 0, 121)
        }
        shadowOf(Looper.getMainLooper()).idle()
        ComposeHosts.of(activity).findClickableWithDescription("ic_view_day_white_24dp")!!.click()
        shadowOf(Looper.getMainLooper()).idle()
        // A list holding exactly 1 shows that the tap reported once and that the initially
        // selected option 0 was never reported.
        assertEquals(listOf(1), picked)
    }
}
