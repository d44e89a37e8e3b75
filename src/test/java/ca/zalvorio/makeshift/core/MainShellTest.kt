/*
 * Runs the app end to end under Robolectric against StubServer on port 8765, covering sign-in, the
 * drawer, the version gate, saved sessions, sign-out, single sign-on, forgot password and
 * biometric sign-in. setUp starts the server, resets the API client, clears the cached
 * AndroidViewModelFactory and makes the network look connected, so each test begins with a fresh
 * client and factory. Tests move the app forward with idleUntil, which pumps the main looper and
 * Compose until a condition holds. They follow activity starts through nextStarted, which consumes
 * Robolectric's queue of started intents.
 */
package ca.zalvorio.makeshift.core

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.compose.ui.platform.ComposeHosts
import app.calendar3.ScheduleFragment
import app.exchange.ui.ExchangeFragment
import app.network.ApiClientFactory
import app.timeclock.TimeClockFragment
import ca.zalvorio.makeshift.R
import ca.zalvorio.makeshift.authentication.LoginActivity
import dashboard.DashboardFragment
import notifications.ui.NotificationsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SignedInMain
import stub.server.StubServer
import java.nio.file.Path

/** From the start: sign in on LoginActivity, MainActivity opens on the dashboard, the drawer opens each section. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Sends Robolectric's log output to standard out, so app logs appear with the test's
        // output.
        org.robolectric.shadows.ShadowLog.stream = System.out
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"))
        // Drops any API client a previous test built, so calls go to the server started above.
        ApiClientFactory.resetApi()
        // view models are made by androidx's factory, which keeps the first test's Application (and its preferences) in a static
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // the device is online (Robolectric's network has no capabilities until given)
        val cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        // The capabilities below are attached to the active network, so connectivity checks see
        // internet access.
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Re-checks the condition for up to 10 s. Between checks it runs the main looper and Compose,
     * then sleeps 20 ms so background work such as network replies can progress. It returns the
     * result of one final check, so a condition that turns true at the deadline still passes.
     */
    private fun idleUntil(condition: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            ComposeHosts.settle()
            Thread.sleep(20)
        }
        return condition()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        ComposeHosts.settle()
    }

    /**
     * Reads started intents one by one until one targets the given class, returning null when the
     * queue runs out. Every intent it reads is removed, including those it skips.
     */
    private fun nextStarted(activity: android.app.Activity, type: Class<*>): android.content.Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == type.name }

    /**
     * The topmost visible fragment, ignoring dialogs, is taken as the screen currently shown.
     */
    private fun current(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.fragments.lastOrNull { it.isVisible && it !is androidx.fragment.app.DialogFragment }

    @Test
    fun signInOpensTheDashboardAndTheDrawerOpensEachSection() {
        // signInTyped returns the MainActivity reached after typing the credentials and signing
        // in.
        val activity = SignedInMain.signInTyped()
        assertTrue(idleUntil { current(activity) is DashboardFragment })
        // The Compose tree dump is the failure message, so a timeout shows what was on screen.
        assertTrue(ComposeHosts.of(activity).dump(""), idleUntil { ComposeHosts.of(activity).findText("Upcoming shifts") != null })

        // Each drawer item paired with the fragment class it must bring up.
        val sections = listOf(
            R.id.menu_item_calendar to ScheduleFragment::class.java,
            R.id.menu_item_time_clock to TimeClockFragment::class.java,
            R.id.menu_item_marketplace to ExchangeFragment::class.java,
            R.id.menu_item_notification to NotificationsFragment::class.java,
        )
        val menu = activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigation_view).menu
        for ((item, type) in sections) {
            assertNotNull(menu.findItem(item))
            // Calls the activity's selection handler directly with the menu item rather than
            // tapping the drawer.
            activity.onNavigationItemSelected(menu.findItem(item))
            // The message names the item id and the fragment shown, should the switch time out.
            assertTrue("$item -> ${current(activity)}", idleUntil { type.isInstance(current(activity)) })
        }
    }

    @Test
    fun aServerRequiringANewerVersionShowsTheUpdateDialogInsteadOfTheMainScreen() {
        // Stopped first, so the rewritten seed can be served on the same port.
        server.stop()
        val seed = java.nio.file.Files.createTempFile("seed", ".json")
        java.nio.file.Files.writeString(seed, java.nio.file.Files.readString(Path.of("stubs/server/seed.json"))
            .replace("\"min_app_version\": \"1.0.0\"", "\"min_app_version\": \"99.0.0\""))
        server = StubServer.start(8765, seed)
        // submitTyped returns the LoginActivity after the credentials are submitted, without
        // waiting for the main screen.
        val login = SignedInMain.submitTyped()
        // Each check first taps any "Not now" prompt so it cannot hide the dialog. It then looks
        // for a showing AlertDialog whose positive button reads action_update.
        val update = {
            ComposeHosts.of(login).findClickableWithText("Not now")?.click()
            org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>()
                .firstOrNull { it.isShowing && it.getButton(android.content.DialogInterface.BUTTON_POSITIVE)?.text == login.getString(R.string.action_update) }
        }
        assertTrue(idleUntil { update() != null })
        // With the update dialog up, MainActivity must not have been started.
        assertTrue(nextStarted(login, MainActivity::class.java) == null)
    }

    @Test
    fun aSavedSessionOpensTheMainScreenWithoutSigningIn() {
        // Signs in once, so a token and user are saved for the next start.
        SignedInMain.signInTyped()
        // the next start restores the token and the authenticated user ("auto login")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        var main: android.content.Intent? = null
        // The intent is kept once found, because nextStarted removes each intent it reads and a
        // later check would no longer see it.
        assertTrue(idleUntil { main = main ?: nextStarted(login, MainActivity::class.java); main != null })
        assertTrue(main!!.getBooleanExtra("auto login", false))
    }

    @Test
    fun signOutFromTheDrawerEndsTheSessionOnTheServer() {
        val activity = SignedInMain.signInTyped()
        // The token in use before sign-out, checked against the server afterwards.
        val token = ApiClientFactory.sharedLabel
        val menu = activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigation_view).menu
        activity.onNavigationItemSelected(menu.findItem(R.id.menu_item_signout))
        assertNotNull(nextStarted(activity, LoginActivity::class.java))
        assertTrue(activity.isFinishing)
        // the server drops the token: it no longer authenticates
        val client = okhttp3.OkHttpClient()
        val request = okhttp3.Request.Builder().url(server.baseUrl() + "api/v3/user").header("Authorization", "Token token=$token").build()
        // Polled until the reply is 401, since the server may drop the token only after the
        // activity has finished.
        assertTrue(idleUntil { client.newCall(request).execute().use { it.code } == 401 })
    }

    @Test
    fun singleSignOnThroughTheSignOnPageOpensTheMainScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Waits until the provider list has loaded and the ADP button shows.
        assertTrue(idleUntil { ComposeHosts.of(login).findClickableWithText("ADP") != null })
        ComposeHosts.of(login).findClickableWithText("ADP")!!.click()
        idle()
        // Reads results-started intents until the one for OpenIdActivity. first() throws if none
        // was started.
        val started = generateSequence { shadowOf(login).nextStartedActivityForResult }
            .first { it.intent.component?.className == ca.zalvorio.makeshiftcommon.OpenIdActivity::class.java.name }
        val openId = Robolectric.buildActivity(ca.zalvorio.makeshiftcommon.OpenIdActivity::class.java, started.intent).setup().get()
        val webView = openId.findViewById<android.webkit.WebView>(R.id.webview)
        // the page's form, sent as the web view would, leads to the app's signin scheme with a token
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page.startsWith(server.baseUrl() + "api/v3/auth/sso/adp"))
        // Replaces the page's query with the credentials the form would send, with "@"
        // percent-encoded as %40.
        val form = page.substringBefore('?') + "?email=employee%40example.com&password=password123"
        val html = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(form).build()).execute().use { it.body!!.string() }
        // The first href in the returned page is the signin link carrying the token.
        val link = Regex("href=\"([^\"]+)\"").find(html)!!.groupValues[1]
        // true means the web view client takes the link itself instead of letting the web view
        // load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        assertTrue(openId.isFinishing)
        // Hands OpenIdActivity's result code and data back to LoginActivity, as the platform would
        // when it closes.
        shadowOf(login).receiveResult(started.intent, shadowOf(openId).resultCode, shadowOf(openId).resultIntent)
        SignedInMain.untilMain(login, "Not now")
        // The token in the link must be the one the app now uses.
        assertTrue(link.substringAfter("token=") == ApiClientFactory.sharedLabel)
    }

    @Test
    fun aRotationOnTheProvidersPageKeepsItsSessionUntilTheScreenCloses() {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ca.zalvorio.makeshiftcommon.OpenIdActivity::class.java)
            .putExtra("makeshift_open_id_url", server.baseUrl() + "api/v3/auth/sso/adp")
        val openId = Robolectric.buildActivity(ca.zalvorio.makeshiftcommon.OpenIdActivity::class.java, intent).setup()
        val cookies = android.webkit.CookieManager.getInstance()
        // A session cookie for the server, set as the sign-on page would set it.
        cookies.setCookie(server.baseUrl(), "sso_session=1")
        // recreate() tears down and rebuilds the activity, as a rotation does, without finishing
        // it.
        openId.recreate()
        assertEquals("sso_session=1", cookies.getCookie(server.baseUrl()))
        openId.get().finish()
        // finish() before destroying makes this a real close rather than a configuration change.
        openId.pause().stop().destroy()
        // Once the finishing screen is destroyed, the server's cookies are gone.
        assertNull(cookies.getCookie(server.baseUrl()))
    }

    @Test
    fun forgotPasswordFromTheSignInScreenSendsTheResetEmail() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(idleUntil { ComposeHosts.of(login).findClickableWithText("FORGOT PASSWORD") != null })
        ComposeHosts.of(login).findClickableWithText("FORGOT PASSWORD")!!.click()
        idle()
        ComposeHosts.of(login).findInputWithText("Email")!!.input("employee@example.com")
        idle()
        ComposeHosts.of(login).findClickableWithText("SEND EMAIL")!!.click()
        // Only one main-thread task runs here, so the check below sees the sending state before
        // the reply arrives.
        shadowOf(Looper.getMainLooper()).runOneTask() // the screen's state only, before LoginActivity's observer sends it
        ComposeHosts.settle() // the button spins and cannot be tapped again
        val sending = ComposeHosts.of(login).findClickableWithText("SEND EMAIL")!!
        // While sending, the button is disabled and holds a ProgressIndicator somewhere in its
        // subtree.
        assertFalse(sending.enabled)
        assertTrue(sending.walk().any { it.type == "ProgressIndicator" })
        // POST api/v3/password answered: the screen says the email is on its way
        val sent = login.getString(R.string.password_reset_email_sent)
        // Waits for the latest dialog's message to read password_reset_email_sent.
        assertTrue(idleUntil {
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)
                ?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == sent
        })
    }

    @Test
    fun cancelOnTheForgotPasswordFormShowsTheSignInFormAgain() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(idleUntil { ComposeHosts.of(login).findClickableWithText("FORGOT PASSWORD") != null })
        ComposeHosts.of(login).findClickableWithText("FORGOT PASSWORD")!!.click()
        idle()
        ComposeHosts.of(login).findClickableWithText("CANCEL")!!.click()
        // The sign-in form is back once its "MAKESHIFT" button can be found again, and the SEND
        // EMAIL button is gone.
        assertTrue(idleUntil { ComposeHosts.of(login).findClickableWithText("MAKESHIFT") != null })
        assertTrue(ComposeHosts.of(login).findClickableWithText("SEND EMAIL") == null)
        assertTrue(nextStarted(login, MainActivity::class.java) == null)
    }

    @Test
    fun biometricSignInTurnedOnSignsInWithTheDevicePromptOnceTheSessionEnded() {
        // Taps "Enable" on the way to the main screen, turning biometric sign-in on.
        SignedInMain.untilMain(SignedInMain.submitTyped(), "Enable")
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        assertTrue(auth.AuthSessionManager(context).isBiometricEnabled())
        val firstToken = ApiClientFactory.sharedLabel
        // the local session ends as a 401 ends it (token and data wiped); the device can confirm its user
        app.roster.util.AppSettings.clearSecurePreferences()
        app.roster.util.AppSettings.clearDatabase()
        // The shadow BiometricManager reports that the device can authenticate, so the sign-in
        // screen offers the biometric button.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(context.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val button = { ComposeHosts.of(login).findClickableWithText(login.getString(R.string.biometric_sign_in)) }
        // Waits for the biometric button; on timeout, the tree dump is the failure message.
        assertTrue(ComposeHosts.of(login).dump(""), idleUntil { button() != null })
        button()!!.click()
        idle()
        // Completes the shown prompt as a successful device authentication.
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        SignedInMain.untilMain(login, "Not now")
        // the stored refresh token was exchanged (PUT api/v3/auth/exchange) for a new token
        assertNotNull(ApiClientFactory.sharedLabel)
        // A different token from the first sign-in shows that a new one was issued.
        assertTrue(firstToken != ApiClientFactory.sharedLabel)
    }
}
