/*
 * Drives the Compose LoginScreen inside a Robolectric LoginActivity, bound to an AuthViewModel,
 * with StubServer answering on port 8765 from the seed file. setUp must run in this order: start
 * the server, reset the API client, build the activity, fetch the view model, load the auth
 * config, then compose the screen. signIn types into the screen, taps the button and reads the
 * credentials the view model emitted. It then hands them to LoginCall and waits on a latch while
 * pumping the main looper. The tests check the stored token, the session state or the view model's
 * UI state.
 */
package app.auth2

import app.network.ApiClientFactory
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeHosts
import androidx.lifecycle.ViewModelProvider
import androidx.security.crypto.MasterKey
import app.auth3.LoginCall
import app.core.ErrorMessageMapper
import app.debug.ui.ButtonState
import app.roster.util.DebugInfoBuilder
import auth.AuthSessionManager
import authentication.screen.LoginScreen
import ca.zalvorio.makeshift.authentication.LoginActivity
import ca.zalvorio.makeshift.core.MakeShiftApp
import ca.zalvorio.makeshift.core.SecurePreferences
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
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
import resourceids.KeyAliasProvider
import stub.server.StubServer

/**
 * The Compose login screen on its view model, against the server stand-in. The screen's events go to the calls
 * LoginActivity makes with them (LoginCall) until LoginActivity itself can start here.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreenTest {
    /**
     * Started anew in each setUp on port 8765 and stopped in tearDown, so the next test can bind
     * the same port.
     */
    private lateinit var server: StubServer
    private lateinit var activity: LoginActivity
    private lateinit var viewModel: AuthViewModel

    @Before
    fun setUp() {
        server = StubServer.start(8765, Path.of("stubs/server/seed.json"))
        ApiClientFactory.resetApi() // a test before may have left the client on another port
        // setup() carries the activity through create, start and resume, so its ViewModelStore
        // exists before the view model is looked up.
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The AuthViewModel held in the activity's ViewModelStore. The screen below is composed
        // with this same instance, so its state is what the tests read.
        viewModel = ViewModelProvider(activity)[AuthViewModel::class.java]
        // as LoginActivity.configureDebugSettings hands it the header
        viewModel.loadAuthConfig(DebugInfoBuilder(AuthSessionManager(activity), MakeShiftApp.getSessionManager(), activity).authConfig())
        // Replaces the activity's content with LoginScreen. The idle() that follows runs the first
        // composition, so the inputs can be found.
        activity.setContent { LoginScreen(viewModel) }
        idle()
    }

    @After
    fun tearDown() = server.stop()

    private fun tree() = ComposeHosts.of(activity)

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        ComposeHosts.settle()
    }

    /**
     * Polls up to 500 times, pumping the main looper between 20 ms waits, because work posted to
     * the main thread only runs when it is idled. After about 10 s of waiting it fails with "call
     * did not finish".
     */
    private fun await(latch: CountDownLatch) {
        repeat(500) {
            if (latch.count == 0L) return
            idle()
            latch.await(20, TimeUnit.MILLISECONDS)
        }
        assertEquals("call did not finish", 0L, latch.count)
    }

    /** types into the screen and taps the sign-in button (labelled with the app's name); then runs LoginCall with what the screen sent, as LoginActivity does */
    private fun signIn(email: String, password: String): Throwable? {
        tree().findInputWithText("Email")!!.input(email)
        idle()
        tree().findInputWithText("Password")!!.input(password)
        idle()
        tree().findClickableWithText("MAKESHIFT")!!.click()
        idle()
        // If the view model emitted no credentials (for example, because the button stayed
        // disabled), LoginCall is never made and null is returned, the same value a success gives.
        val credentials = viewModel.emailLoginEvent.value ?: return null
        val done = CountDownLatch(1)
        var failure: Throwable? = null
        LoginCall(activity, credentials.email, credentials.password).login(object : LoginCall.LoginCallback {
            override fun onSuccess() = done.countDown()
            // Records the throwable before counting down, so it is already set when await returns.
            override fun onFailure(throwable: Throwable) { failure = throwable; done.countDown() }
        })
        await(done)
        return failure
    }

    @Test
    fun signInWithEmailAndPasswordStoresTheToken() {
        assertNull(signIn("employee@example.com", "password123"))
        val alias = KeyAliasProvider.getPreferences(activity).getString("preferences safe key alias", null)
        assertEquals(MasterKey.DEFAULT_MASTER_KEY_ALIAS, alias) // the keystore key's alias, never key material
        // Opens the encrypted store under the alias read above. A token under this key shows that
        // LoginCall saved it.
        assertNotNull(SecurePreferences(activity, "preferences_store", alias, true).getString("auth token preferences key"))
        assertTrue(MakeShiftApp.getSessionManager().isLoggedIn())
    }

    @Test
    fun wrongPasswordGivesTheServersErrorAndSignInComesBack() {
        val failure = signIn("employee@example.com", "wrong")
        // failure!! throws a NullPointerException, failing the test, if the wrong password was
        // accepted.
        assertEquals("Invalid email or password.", ErrorMessageMapper(activity).toUserMessage(failure!!))
        // After the failure, onSsoError is the call that must bring the sign-in button back to
        // ENABLED.
        viewModel.onSsoError()
        assertEquals(ButtonState.ENABLED, viewModel.uiStateFlow.value.signInButtonState)
        assertFalse(MakeShiftApp.getSessionManager().isLoggedIn())
    }

    @Test
    fun anInvalidEmailKeepsSignInOff() {
        tree().findInputWithText("Email")!!.input("not-an-email")
        idle()
        tree().findInputWithText("Password")!!.input("password123")
        idle()
        assertFalse(viewModel.uiStateFlow.value.isValidEmail)
        // Checks both sides: the view model marks the email invalid, and the composed button is
        // disabled.
        assertFalse(tree().findClickableWithText("MAKESHIFT")!!.enabled)
    }

    @Test
    fun withOnlyCognitoSingleSignOnItsButtonShows() {
        val seed = Files.createTempFile("seed", ".json")
        // Only the exact text "sso_providers": "ADP" is replaced. If the seed spaces it
        // differently, the file is copied unchanged and the assertions below fail.
        Files.writeString(seed, Files.readString(Path.of("stubs/server/seed.json"))
            .replace("\"sso_providers\": \"ADP\"", "\"sso_providers\": \"COGNITO\""))
        // The running server holds port 8765, so it is stopped before the rewritten seed is served
        // on the same port.
        server.stop()
        server = StubServer.start(8765, seed)
        // The config is read again so the view model and the screen pick up the new provider list.
        viewModel.loadAuthConfig(DebugInfoBuilder(AuthSessionManager(activity), MakeShiftApp.getSessionManager(), activity).authConfig())
        idle()
        assertNull(tree().findText("ADP"))
        assertNotNull("the Cognito button", tree().findClickableWithText("Cognito"))
    }
}
