/*
 * Hosts composables in a plain ComponentActivity through setContent and checks them through the
 * node tree that ComposeHosts.of(activity) returns, finding text, clickables, inputs and content
 * descriptions. Each click or input is followed by idle(), which runs the main looper's queued
 * work so that the next query sees the recomposed tree.
 */
package ca.zalvorio.makeshift.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeHosts
import app.debug.ui.BaseUrlOption
import authentication.component.DropdownKt
import authentication.component.MSPasswordInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import snackbar.MakeShiftSnackBar

/** Decompiled Java screens (the server dropdown, the password field) and a Kotlin one (the snackbar) under the Compose stand-in. */
@RunWith(RobolectricTestRunner::class)
class ComposeScreensTest {

    private lateinit var activity: ComponentActivity

    /**
     * Fetched anew on each call so every query sees the latest composition; activity must be set
     * before the first call.
     */
    private fun tree() = ComposeHosts.of(activity)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun dropdownKeepsItsStateAcrossClicksAndSnackbarShowsItsMessage() {
        val picked = ArrayList<String>()
        val options = listOf(BaseUrlOption("Local", "http://127.0.0.1:8765/"), BaseUrlOption("Staging", "https://staging.example/"))
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                MakeShiftSnackBar("Signed out", Color.White, Color.Black) {}
                // The callback records each chosen URL in picked, which the test compares
                // afterwards.
                DropdownKt.Dropdown(0xFF000000, 0xFFFFFFFF, 0xFF888888, options, { url: String -> picked.add(url) }, currentComposer, 0, 0)
            }
        }
        idle()
        assertNotNull(tree().findText("Signed out"))
        // While the menu is closed it shows no option text.
        assertNull(tree().findText("Local"))

        tree().findClickableWithText("Server")!!.click()
        idle()
        assertNotNull(tree().findDescription("Dropdown"))
        tree().findClickableWithText("Staging")!!.click()
        idle()
        // Choosing Staging hands over only its URL, once, and closes the menu so that its options
        // leave the tree.
        assertEquals(listOf("https://staging.example/"), picked)
        assertNull(tree().findText("Staging"))

        // Reopening the menu lists the options again, which shows that the expanded state toggles
        // with each click instead of sticking after the first choice.
        tree().findClickableWithText("Server")!!.click()
        idle()
        assertNotNull(tree().findText("Local"))
    }

    @Test
    fun passwordFieldTakesTypingAndKeepsItsVisibilityAcrossClicks() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The field shows only the value it is given, so the typed value is held in remembered
            // state and written back by the change callback. The recomposition then passes the new
            // value to the field.
            var password by remember { mutableStateOf("") }
            MSPasswordInputField.Content(Modifier, "Password", password, { p: String -> password = p }, currentComposer, 0, 0)
        }
        idle()
        tree().findInputWithText("Password")!!.input("secret")
        idle()
        // The password is hidden by default: one mask character for each letter of the six-letter
        // input.
        assertNotNull(tree().findText("\u2022".repeat(6)))
        tree().findClickableWithDescription("Toggle Password Visibility")!!.click()
        idle()
        assertNotNull(tree().findText("secret"))
    }
}
