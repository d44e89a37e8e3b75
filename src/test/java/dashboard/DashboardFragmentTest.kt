/*
 * Opens MainActivity under Robolectric against a local StubServer with a signed-in session, finds
 * its DashboardFragment and inspects the UiNode tree behind the fragment's ComposeView.
 * setDashboardAlertShown must be called before open(), because it decides whether the alert dialog
 * appears. With the alert marked shown, the first test waits for loading to end, checks the three
 * upcoming shift cards, and taps one to receive a ShiftSelectionDetails. With it unset, the second
 * test waits for the alert fragment, taps OK and checks that the flag is stored.
 */
package dashboard

import android.os.Looper
import androidx.compose.runtime.standin.UiNode
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ca.zalvorio.makeshift.core.MakeShiftApp
import dialog.fragment.AlertDialogFragment
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/**
 * The dashboard tab as MainActivity opens it first, signed in as the seed employee against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    private lateinit var server: StubServer
    private val sessionManager = MakeShiftApp.getSessionManager()

    @Before
    fun setUp() {
        // The server starts before sign-in, so the session exists before the activity makes any
        // request.
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"))
        session.SignedInMain.signIn()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls for up to 10 seconds; the final idle runs work posted by whatever made the condition
     * true. A timeout returns quietly, and the assertions that follow report it.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(): DashboardFragment {
        val activity = Robolectric.buildActivity(ca.zalvorio.makeshift.core.MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // first() throws if no DashboardFragment is attached after setup, and the cast below it
        // relies on the filter.
        return activity.supportFragmentManager.fragments.first { it is DashboardFragment } as DashboardFragment
    }

    /**
     * The cast assumes the fragment's root view is a ComposeView.
     */
    private fun tree(fragment: DashboardFragment): UiNode = (fragment.requireView() as ComposeView).tree

    /** the section under [title]: the Surface holding the title row and its grid of cards */
    private fun section(root: UiNode, title: String): UiNode =
        root.walk().first { node -> node.type == "Surface" && node.walk().drop(1).take(4).any { it.text == title } }

    @Test
    fun dashboardShowsTheSeededShiftsAndAShiftTapOpensItsDate() {
        sessionManager.setDashboardAlertShown(true)
        val fragment = open()
        val picked = ArrayList<app.model.ShiftSelectionDetails>()
        fragment.setShiftSelectionListener { picked.add(it) }
        // Loading counts as done once no ProgressIndicator node is left. tree() is read again on
        // each poll because recomposition replaces it.
        idleUntil { tree(fragment).walk().none { it.type == "ProgressIndicator" } }

        val upcoming = section(tree(fragment), "Upcoming shifts")
        val cards = upcoming.walk().filter { it.type == "Surface" && it.onClick != null }.toList()
        // dump() is the failure message, so a wrong count prints the section's whole tree.
        assertEquals(upcoming.dump(), 3, cards.size)
        // each card shows the shift's day (not the raw date-time the tap hands on), its hours and where
        assertTrue(upcoming.dump(), cards.all { card -> card.allText()[0].matches(Regex("[A-Z][a-z]+, [A-Z][a-z]{2} \\d{1,2}")) })
        assertNotNull(upcoming.findText("9:00am - 5:00pm"))
        assertNotNull(upcoming.findText("MAIN STREET STORE"))
        assertNotNull(section(tree(fragment), "Available shifts").findText("Main Street Store  Front Counter"))

        // The tap reaches the listener asynchronously, hence the wait on picked.
        cards[0].click()
        idleUntil { picked.isNotEmpty() }
        assertEquals(1, picked.size)
        assertTrue(picked[0].date, picked[0].date.isNotEmpty())
    }

    @Test
    fun theDashboardAlertShowsUntilItIsConfirmed() {
        sessionManager.setDashboardAlertShown(false)
        val fragment = open()
        // The tagged fragment exists before its view does; waiting for the view means its content
        // has been composed.
        idleUntil { fragment.parentFragmentManager.findFragmentByTag("MS_ALERT_DIALOG_FRAGMENT")?.view != null }
        val alert = fragment.parentFragmentManager.findFragmentByTag("MS_ALERT_DIALOG_FRAGMENT") as AlertDialogFragment
        val alertTree = (alert.requireView() as ComposeView).tree
        assertNotNull(alertTree.dump(), alertTree.findText("Your dashboard"))

        alertTree.findClickableWithText("OK")!!.click()
        // The fragment is no longer added once OK dismisses it, and only then is the stored flag
        // checked.
        idleUntil { !alert.isAdded }
        assertTrue(sessionManager.isDashboardAlertShown())
    }
}
