/*
 * Drives the tablet-sized schedule opened from the main drawer: the user's own shift tomorrow, the
 * full people-working list behind "Load more", and requesting an open shift on the Available tab.
 * start clears the per-day people-working cache, starts the server from a seed and signs in.
 * openFromDrawer builds MainActivity and selects the calendar item, and tomorrow and tap step the
 * Compose screen forward. idleUntil is the shared wait, and repliesOnServer reads the server
 * directly to confirm a request arrived.
 */
package shifts

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.standin.UiNode
import androidx.compose.ui.platform.ComposeHosts
import app.calendar3.ScheduleCalendarTest
import app.di2.PeopleWorkingCacheProvider
import ca.zalvorio.makeshift.R
import ca.zalvorio.makeshift.core.MainActivity
import ca.zalvorio.makeshift.schedule.activity.PeopleWorkingActivity
import com.google.android.material.navigation.NavigationView
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.time.temporal.ChronoUnit
import app.network.ApiClientFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/**
 * The tablet schedule: the drawer's schedule item opens ShiftFragment with the Compose schedule
 * screen (ScheduleScreenContainer), and a day's "Load more" people working opens PeopleWorkingActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "large")
class ShiftFragmentTest {
    private lateinit var server: StubServer

    /**
     * The default seed is used unless a test passes an edited copy; the cache is cleared before
     * the server starts, so no day loaded against an earlier server is shown.
     */
    private fun start(seed: Path = Path.of("stubs/server/seed.json")) {
        // the people-working cache is kept per day for the process: each test starts from the server
        PeopleWorkingCacheProvider.provide().clear()
        server = StubServer.start(8765, seed)
        ScheduleCalendarTest.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Tries once straight away, then keeps advancing main-looper time by 100 ms, settling Compose
     * and sleeping 20 ms, for up to ten seconds. Returns null on timeout so each caller chooses
     * how to fail.
     */
    private fun <T> idleUntil(found: () -> T?): T? {
        val until = System.currentTimeMillis() + 10_000
        var result = found()
        while (result == null && System.currentTimeMillis() < until) {
            // the view model waits 300 ms (main-looper time) after a date change before it loads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ComposeHosts.settle()
            Thread.sleep(20)
            result = found()
        }
        return result
    }

    private fun openFromDrawer(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The drawer item is selected by calling the listener directly rather than opening the
        // drawer; idling then commits the fragment change before the check.
        activity.onNavigationItemSelected(activity.findViewById<NavigationView>(R.id.navigation_view).menu.findItem(R.id.menu_item_calendar))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ShiftFragment })
        return activity
    }

    /** Once the first day is loaded, moves the day bar on to the store's tomorrow (the seed's day 1). */
    private fun tomorrow(activity: MainActivity) {
        // Days from the device's today to the store's tomorrow: 1 when both dates agree, 0 when
        // the store is a day behind the device, 2 when it is a day ahead.
        val days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.now(ZoneId.of("America/Toronto")).plusDays(1))
        for (i in 0 until days) {
            // Each step waits until no progress indicator is left in the tree, so the forward
            // arrow is never clicked while a day is still loading.
            idleUntil { ComposeHosts.of(activity).takeIf { tree -> tree.walk().none { it.type == "ProgressIndicator" } } }
            ComposeHosts.of(activity).findClickableWithDescription("ic_arrow_forward_white")!!.click()
        }
    }

    @Test
    fun theDrawerOpensTheComposeScheduleWithMyShiftOfTheDay() {
        start()
        val activity = openFromDrawer()
        tomorrow(activity)
        // Seed: my shift tomorrow, 09:00 for 8 h.
        assertNotNull(ComposeHosts.of(activity).dump(""), idleUntil { ComposeHosts.of(activity).findText("9:00am - 5:00pm") })
    }

    @Test
    fun loadMorePeopleWorkingOpensTheirFullList() {
        // Two more coworkers' shifts tomorrow than the day's section shows (3).
        val seed = JSONObject(Files.readString(Path.of("stubs/server/seed.json")))
        val shifts = seed.getJSONArray("shifts")
        // The two added shifts are for users 2 and 3 on day 1, 18:00 for 4 h and 19:00 for 3 h,
        // which appear below as 6:00pm - 10:00pm and 7:00pm - 10:00pm.
        shifts.put(JSONObject("""{"id": 205, "user_id": 2, "department_id": 1, "job_site_id": 1, "position_id": 1, "day": 1, "start": "18:00", "hours": 4}"""))
        shifts.put(JSONObject("""{"id": 305, "user_id": 3, "department_id": 1, "job_site_id": 1, "position_id": 1, "day": 1, "start": "19:00", "hours": 3}"""))
        val file = Files.createTempFile("seed", ".json")
        Files.writeString(file, seed.toString())
        start(file)

        val activity = openFromDrawer()
        tomorrow(activity)
        // Waits for the text "4", which matches the four people whose times are checked in the
        // full list.
        assertNotNull(idleUntil { ComposeHosts.of(activity).findText("4") })
        ComposeHosts.of(activity).findClickableWithText("People working")!!.click()
        // Load more starts another activity rather than expanding in place; Robolectric records
        // the intent instead of launching it, so the test builds PeopleWorkingActivity from that
        // intent.
        idleUntil { ComposeHosts.of(activity).findClickableWithText("Load more") }!!.click()

        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(PeopleWorkingActivity::class.java.name, started.component!!.className)
        val people = Robolectric.buildActivity(PeopleWorkingActivity::class.java, started).setup().get()
        // all four, with their hours
        val times = listOf("9:00am - 5:00pm", "1:00pm - 9:00pm", "6:00pm - 10:00pm", "7:00pm - 10:00pm")
        // Texts are trimmed before comparing, and containsAll ignores both order and any extra
        // text on the screen.
        assertNotNull(ComposeHosts.of(people).dump(""), idleUntil { ComposeHosts.of(people).allText().map { it.trim() }.takeIf { it.containsAll(times) } })
    }

    private fun repliesOnServer(): String {
        // Reads the replies endpoint with a plain HTTP client and ApiClientFactory.sharedLabel as
        // the bearer token, so the check sees the server's own list.
        val request = Request.Builder().url(server.baseUrl() + "api/public/v3/available_shift_replies")
            .header("Authorization", "Bearer " + ApiClientFactory.sharedLabel).build()
        return OkHttpClient().newCall(request).execute().body!!.string()
    }

    /** Clicks what [found] finds once it shows, then lets the screen catch up. */
    private fun tap(found: () -> UiNode?) {
        idleUntil(found)!!.click()
        // Half a second of main-looper time covers the view model's 300 ms wait after a date
        // change, so a tap that moves the day also triggers its load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        ComposeHosts.settle()
    }

    @Test
    fun joinOnAnOpenShiftOfTheAvailableTabReachesTheServer() {
        start()
        val activity = openFromDrawer()
        tap { ComposeHosts.of(activity).findClickableWithText("My shifts") }
        tap { ComposeHosts.of(activity).walk().firstOrNull { it.type == "DropdownMenuItem" && "Available shifts" in it.allText() } }
        // Seed: open shift 701 on the store's day 3; the day bar moves on to it.
        val day = LocalDate.now(ZoneId.of("America/Toronto")).plusDays(3).format(DateTimeFormatter.ofPattern("EEEE, MMM d", Locale.US))
        // Up to five forward taps, stopping once the day's heading shows; the heading is built in
        // US English in the store's time zone so it can match the screen's text.
        for (i in 0..4) {
            if (ComposeHosts.of(activity).findText(day) != null) break
            tap { ComposeHosts.of(activity).findClickableWithDescription("ic_arrow_forward_white") }
        }
        // the open shift's card opens to show its Request button
        tap { ComposeHosts.of(activity).findClickableWithText("5:00pm - 10:00pm") }
        val join = idleUntil { ComposeHosts.of(activity).findClickableWithText("Request shift") }
        assertNotNull(ComposeHosts.of(activity).dump(""), join)
        join!!.click()
        // The request counts as received once the replies JSON contains shift 701's id, found by a
        // plain substring match on the text.
        assertNotNull(idleUntil { repliesOnServer().takeIf { it.contains("\"available_shift_id\":701") } })
        // After the request is sent, the card offers to cancel it in place of the Request button.
        assertNotNull(ComposeHosts.of(activity).dump(""), idleUntil { ComposeHosts.of(activity).findText("Cancel request") })
    }
}
