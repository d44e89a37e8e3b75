package app.alriren.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.standin.UiNode
import androidx.compose.ui.platform.ComposeHosts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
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
import session.SessionManager
import stub.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path

/**
 * The meal-break waiver agreement as the time clock opens it (a punch eligible for its first waiver, no waiver yet),
 * with the view model made as the app component makes it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WaiverAgreementTest {

    private lateinit var server: StubServer
    private lateinit var activity: ComponentActivity
    private lateinit var token: String

    @Before
    fun setUp() {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"))
        val c = URL(server.baseUrl() + "api/v3/auth/sign_in").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{\"email\":\"employee@example.com\",\"password\":\"password123\"}".toByteArray()) }
        val data = JSONObject(c.inputStream.readBytes().decodeToString()).getJSONObject("data")
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        token = data.getString("authentication_token")
        SessionManager(activity).apply { authToken = token; refreshToken = data.getString("refresh_token") }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                BreakViewModel(SessionManager(activity.application), activity.application) as T
        }
        ViewModelProvider(activity, factory)[BreakViewModel::class.java]
        activity.setContent {
            AgreementScreen(isAdmin = true, isApprover = false, requestId = 0, agreementId = 1201, employeeName = "Alex Rivera",
                departmentName = "Front Counter", breakDateFirst = "2026-12-13T14:00:00Z", breakDateSecond = "")
        }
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
            found()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown:\n" + tree().dump())
    }

    private fun signWith(initials: String) {
        await { tree().findTextContaining("Status: NEW") }
        tree().walk().first { it.type == "Link" }.click()
        await { tree().walk().firstOrNull { it.type == "OutlinedTextField" } }.input(initials)
        await { tree().findClickableWithText("OK") }.click()
        await { tree().findClickableWithText("Submit") }.click()
    }

    @Test
    fun initialsOnTheFirstBreakReachTheServerAndTheSavedMessageClosesTheScreen() {
        signWith("AR")
        await { tree().findText("Meal break waiver saved.") }

        val punches = URL(server.baseUrl() + "api/v3/punches").openConnection() as HttpURLConnection
        punches.setRequestProperty("Authorization", "Token token=$token")
        val waiverId = JSONObject(punches.inputStream.readBytes().decodeToString())
            .getJSONObject("data").getJSONObject("latest_meal_break_waiver").getLong("id")
        val waiver = URL(server.baseUrl() + "api/public/v3/meal_break_waivers/" + waiverId).openConnection() as HttpURLConnection
        waiver.setRequestProperty("Authorization", "Bearer $token")
        val attributes = JSONObject(waiver.inputStream.readBytes().decodeToString()).getJSONObject("data").getJSONObject("attributes")
        assertEquals(1201L, attributes.getLong("punch_id"))
        assertEquals("requested", attributes.getString("status"))
        val fields = attributes.getJSONObject("agreement").getJSONObject("fields")
        assertEquals("AR", fields.getString("first_meal_break_initials"))
        assertEquals("", fields.getString("second_meal_break_initials"))
        assertEquals("December 13, 2026", fields.getString("break_date"))

        tree().findClickableWithText("OK")!!.click()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun initialsTheServerRefusesShowItsMessage() {
        signWith("A1")
        assertNotNull(await { tree().findText("Initials must be 2 or 3 letters.") })
    }
}
