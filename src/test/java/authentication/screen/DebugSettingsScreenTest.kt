/*
 * Shows the debug settings screen inside a ComposeView with a SettingsViewModel already
 * configured. The test reads the build label and server address from the screen, types a new
 * address, saves it, and presses back. The saved address is checked on the view model's base URL
 * event, and back is checked through a counter in the callback.
 */
package authentication.screen

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeHosts
import androidx.compose.ui.platform.ComposeView
import app.auth.BaseUrlEvent
import app.auth2.SettingsViewModel
import app.debug.ui.DebugSettingsUiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-in's debug settings screen (decompiled Java composable) in a ComposeView with its view model. */
@RunWith(RobolectricTestRunner::class)
class DebugSettingsScreenTest {

    private lateinit var activity: ComponentActivity

    private fun tree() = ComposeHosts.of(activity)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun showsTheBuildAndSavesATypedServerAddress() {
        var backs = 0
        val viewModel = SettingsViewModel()
        // The config is applied before the content is set, so the first composition already shows
        // the label and address.
        viewModel.applyDebugSettings(DebugSettingsUiConfig("MakeShift debug", "http://127.0.0.1:8765/", emptyList(), emptyList()))
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { DebugSettingsScreenKt.DebugSettingsScreen(viewModel, { backs++ }, currentComposer, 0) }
        idle()
        assertNotNull(tree().findText("Debug settings"))
        assertNotNull(tree().findText("MakeShift debug"))

        // The field is found by its current text, and input replaces that text with the new
        // address.
        tree().findInputWithText("http://127.0.0.1:8765/")!!.input("http://10.0.2.2:8765/")
        idle()
        tree().findClickableWithText("Save")!!.click()
        idle()
        // Save publishes the typed address as a BaseUrlEvent, checked here by equality.
        assertEquals(BaseUrlEvent("http://10.0.2.2:8765/"), viewModel.baseUrlUpdateEvent().value)

        tree().findClickableWithDescription("Back")!!.click()
        idle()
        // One click on Back must call the callback exactly once.
        assertEquals(1, backs)
    }
}
