/*
 * Renders the expandable shift card composable in a plain activity with a fixed state and records
 * the actions it reports. show sets the content and idles the main looper so composition finishes
 * before tree() searches the rendered nodes. The tests find nodes by text, click them, and compare
 * the collected actions with the expected list.
 */
package app.ui.card2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeHosts
import app.core.FilterType
import ca.zalvorio.makeshift.common.data.presentation.CardDetailsUiState
import ca.zalvorio.makeshift.common.data.presentation.MiviNixExpandableCardUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shift card of the dashboard and the schedule under the Compose stand-in: details, request/cancel, toggle. */
@RunWith(RobolectricTestRunner::class)
class MiviNixExpandableCardTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun tree() = ComposeHosts.of(activity)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The card has id 7, a time range, a day label and one location detail. Only requested and
     * expanded vary between tests; the remaining values stay fixed.
     */
    private fun state(requested: Boolean, expanded: Boolean) = MiviNixExpandableCardUiState(
        7L, "9:00 - 17:00", "Mon, Dec 14", listOf(CardDetailsUiState(FilterType.LOCATION, "Main store", "Floor")),
        0, requested, false, expanded)

    private fun show(state: MiviNixExpandableCardUiState, actions: MutableList<ShiftRequestAction>) {
        activity.setContent {
            // The callback only appends each reported action, so the list records every click in
            // order.
            MiviNixExpandableCardKt.miviNixExpandableCard(null, state, null,
                { action: ShiftRequestAction -> actions.add(action); Unit }, currentComposer, 0, 5)
        }
        idle()
    }

    @Test
    fun expandedCardRequestsTheShiftAndTheHeaderCollapsesIt() {
        val actions = mutableListOf<ShiftRequestAction>()
        show(state(requested = false, expanded = true), actions)
        assertNotNull(tree().findText("Mon, Dec 14"))
        assertNotNull(tree().findText("Main store"))

        // With requested false, the card offers "Request shift". Its click reports REQUEST_SHIFT
        // exactly once.
        tree().findClickableWithText("Request shift")!!.click()
        assertEquals(listOf(ShiftRequestAction.REQUEST_SHIFT), actions)

        // The date line is the header. Clicking it collapses the card, and after the idle the
        // request button is gone from the tree.
        tree().findClickableWithText("Mon, Dec 14")!!.click()
        idle()
        assertNull(tree().findText("Request shift"))
    }

    @Test
    fun requestedShiftOffersToCancel() {
        val actions = mutableListOf<ShiftRequestAction>()
        show(state(requested = true, expanded = true), actions)
        // With requested true, the same spot offers "Cancel request", which reports CANCEL_REQUEST
        // instead.
        tree().findClickableWithText("Cancel request")!!.click()
        assertEquals(listOf(ShiftRequestAction.CANCEL_REQUEST), actions)
    }
}
