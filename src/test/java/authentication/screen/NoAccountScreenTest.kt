/*
 * Shows the no-account screen inside a ComposeView with a NoAccountViewModel that was given a
 * config. The first test checks the config's text and the logo, then clicks back and the sign-up
 * link. The second replaces the config after the screen is up and checks that the screen redraws.
 * Back is counted through the callback, and the link is checked through the view model's urlEvent.
 */
package authentication.screen

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeHosts
import androidx.compose.ui.platform.ComposeView
import app.auth2.NoAccountViewModel
import app.debug.ui.NoAccountUiConfig
import authentication.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-in's no-account screen (decompiled Java composable) in a ComposeView with its view model. */
@RunWith(RobolectricTestRunner::class)
class NoAccountScreenTest {

    private lateinit var activity: ComponentActivity

    private fun tree() = ComposeHosts.of(activity)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun config(message: String) =
        NoAccountUiConfig(R.drawable.app_balloon_logo, message, 0, 0, 0, 0, 0, 124, null)

    @Test
    fun showsTheViewModelsTextAndBackAndLinkReachTheirHandlers() {
        var backs = 0
        val viewModel = NoAccountViewModel()
        viewModel.applyConfig(config("Ask your manager for an invitation."))
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { NoAccountScreenKt.noAccountScreen(viewModel, { backs++ }, currentComposer, 0, 0) }
        idle()
        // The heading is found alongside the configured message and the logo description.
        assertNotNull(tree().findText("Create an account"))
        assertNotNull(tree().findText("Ask your manager for an invitation."))
        assertNotNull(tree().findDescription("Logo"))

        tree().findClickableWithDescription("Back")!!.click()
        idle()
        assertEquals(1, backs)

        // The link's effect shows up on urlEvent rather than on any screen in the test.
        tree().findClickableWithText("Sign up online")!!.click()
        idle()
        assertEquals("https://www.example.com/signup", viewModel.urlEvent.value)
    }

    @Test
    fun aNewConfigFromTheViewModelRedrawsTheScreen() {
        val viewModel = NoAccountViewModel()
        viewModel.applyConfig(config("First message"))
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { NoAccountScreenKt.noAccountScreen(viewModel, {}, currentComposer, 0, 0) }
        idle()
        assertNotNull(tree().findText("First message"))

        // The config changes after the first composition, so the screen must observe the view
        // model rather than read it once.
        viewModel.applyConfig(config("Second message"))
        idle()
        // settle runs after the idle, so any pending recomposition has finished before the tree is
        // searched.
        ComposeHosts.settle()
        assertNotNull(tree().findText("Second message"))
        // The first message must be gone, which shows the text was replaced and not added.
        assertNull(tree().findText("First message"))
    }
}
