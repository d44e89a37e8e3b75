/*
 * Drives the meal-break waiver flow end to end. setUp starts the stub server, signs in, loads the
 * user, clocks in, opens the time clock and taps its footer button once it shows, then builds
 * AgreementActivity from the intent that tap started. The tests fill in initials through the
 * Compose tree and either read the saved waiver back from the server over HTTP or expect the
 * server's refusal message. The punch id read after setup ties the waiver to the local punch
 * record.
 */
package app.alriren.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.standin.UiNode
import androidx.compose.ui.platform.ComposeHosts
import android.view.View
import app.session.BaseAuthTask
import app.timeclock.TimeClockDrawerTest
import ca.zalvorio.makeshift.core.MakeShiftApp
import ca.zalvorio.makeshift.timeclock.alriren.ui.AgreementActivity
import org.json.JSONObject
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
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path

/**
 * The meal-break waiver agreement as the time clock from the drawer opens it (a punch eligible for its first waiver,
 * no waiver yet), against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WaiverAgreementTest {

    private lateinit var server: StubServer
    private lateinit var activity: ComponentActivity
    private lateinit var token: String
    /**
     * Filled in setUp from the first stored punch; zero until then.
     */
    private var punchId = 0L

    @Before
    fun setUp() {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"))
        token = session.SignedInMain.signIn()
        BaseAuthTask().fetchUserSync()
        // the clock-in answer offers the first waiver of the 8-hour shift, due 5 hours in (ClockInTask keeps both)
        TimeClockDrawerTest.clockIn()
        val main = TimeClockDrawerTest.openTimeClockFromTheDrawer()
        val waiver = main.findViewById<View>(ca.zalvorio.makeshift.R.id.footer_button)
        // Polls for up to 10 seconds, idling the main looper every 20 ms, until the footer button
        // is shown after the clock-in.
        val end = System.currentTimeMillis() + 10_000
        while (!waiver.isShown && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(waiver.isShown)
        waiver.performClick()
        // The footer tap only records the start; the agreement screen is built here from that
        // recorded intent.
        activity = Robolectric.buildActivity(AgreementActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        punchId = MakeShiftApp.instance.daoSession.timeClockPunchDao.loadAll()[0].id
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun tree() = ComposeHosts.of(activity)

    /** idles the main looper until [found] gives a node (the ktor calls answer on their own threads) */
    private fun await(found: () -> UiNode?): UiNode {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The looper is idled before each look so pending UI updates are in the tree when
            // found runs.
            found()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown:\n" + tree().dump())
    }

    private fun signWith(initials: String) {
        await { tree().findTextContaining("Status: NEW") }
        // The link is the first node of that type; tapping it brings up the initials field.
        tree().walk().first { it.type == "Link" }.click()
        await { tree().walk().firstOrNull { it.type == "OutlinedTextField" } }.input(initials)
        await { tree().findClickableWithText("OK") }.click()
        await { tree().findClickableWithText("Submit") }.click()
    }

    @Test
    fun initialsOnTheFirstBreakReachTheServerAndTheSavedMessageClosesTheScreen() {
        signWith("AR")
        await { tree().findText("Meal break waiver saved.") }

        // The waiver id comes from the punches endpoint's latest waiver, and the waiver itself is
        // then fetched with the signed-in token.
        val waiverId = session.SignedInMain.serverData("api/v3/punches").getJSONObject("latest_meal_break_waiver").getLong("id")
        val waiver = URL(server.baseUrl() + "api/public/v3/meal_break_waivers/" + waiverId).openConnection() as HttpURLConnection
        waiver.setRequestProperty("Authorization", "Bearer $token")
        val attributes = JSONObject(waiver.inputStream.readBytes().decodeToString()).getJSONObject("data").getJSONObject("attributes")
        assertEquals(punchId, attributes.getLong("punch_id"))
        assertEquals("requested", attributes.getString("status"))
        val fields = attributes.getJSONObject("agreement").getJSONObject("fields")
        assertEquals("AR", fields.getString("first_meal_break_initials"))
        assertEquals("", fields.getString("second_meal_break_initials"))
        // The break is due 5 hours after punch-in: a punch at 09:00 gives 14:00 the same day,
        // formatted as month name, day and year in the default locale.
        val due = java.util.Date(MakeShiftApp.instance.daoSession.timeClockPunchDao.load(punchId).punchedInAt.time + 5 * 3600_000L)
        assertEquals(java.text.SimpleDateFormat("MMMM d, yyyy", java.util.Locale.getDefault()).format(due), fields.getString("break_date"))

        tree().findClickableWithText("OK")!!.click()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun initialsTheServerRefusesShowItsMessage() {
        // Initials holding a digit are refused by the server, and its message is expected on the
        // screen.
        signWith("A1")
        assertNotNull(await { tree().findText("Initials must be 2 or 3 letters.") })
    }
}
