/*
 * onCreate sets up the Compose tree and connects each view-model event to this activity for the
 * screen's lifetime. Single sign-on is a round trip. The ssoEvent makes startOpenIdLogin mark the
 * provider as loading, build the service URL and launch OpenIdActivity. The answer comes back
 * through openIdLauncher, or also through onNewIntent in ON_NEW_INTENT mode, and
 * handleOpenIdResult then clears the mark and calls onLoginSuccess or onOpenIdLoginError. Quick
 * sign-in goes through BiometricPromptManager, whose Success tells AuthViewModel to dismiss. The
 * companion's accessors give Java code the private view models and the route.
 */
package ca.zalvorio.authentication

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import app.auth.AuthenticationResult
import app.auth.SsoProvider
import app.auth2.AuthViewModel
import app.auth2.BiometricOptInViewModel
import app.auth2.NoAccountViewModel
import app.auth2.SettingsViewModel
import app.util.SsoManager
import biometric.BiometricPromptManager
import ca.zalvorio.makeshiftcommon.OpenIdActivity
import kotlinx.coroutines.launch

/**
 * Base of the sign-in screen: hosts the Compose navigation between the login, biometric opt-in,
 * no-account and debug settings screens, holds their view models, and runs single sign-on through
 * [OpenIdActivity]. Subclasses store the tokens and route onward.
 */
abstract class AuthenticationActivity : AppCompatActivity() {

    /** How the single sign-on result comes back: as the activity result, or also as a new intent. */
    enum class CallbackMode {
        ON_ACTIVITY_RESULT,
        /**
         * onNewIntent also passes intents that carry EXTRA_OPEN_ID_PROVIDER to handleOpenIdResult;
         * the launcher callback stays active as well.
         */
        ON_NEW_INTENT,
    }

    companion object {
        /**
         * Extra keys shared with OpenIdActivity: the URL and provider go out, and the provider
         * comes back with either a token or an error code and JSON.
         */
        const val EXTRA_OPEN_ID_URL = "makeshift_open_id_url"
        const val EXTRA_OPEN_ID_PROVIDER = "makeshift_open_id_provider"
        const val EXTRA_TOKEN_RESULT = "makeshift_token_result"
        const val EXTRA_ERROR_JSON_RESULT = "makeshift_error_json_result"
        const val EXTRA_ERROR_CODE_RESULT = "makeshift_error_code_result"

        @JvmStatic fun getAuthViewModel(activity: AuthenticationActivity): AuthViewModel = activity.authViewModel

        @JvmStatic fun getBiometricOptInViewModel(activity: AuthenticationActivity): BiometricOptInViewModel =
            activity.biometricOptInViewModel

        @JvmStatic fun getNoAccountViewModel(activity: AuthenticationActivity): NoAccountViewModel = activity.noAccountViewModel

        @JvmStatic fun getSettingsViewModel(activity: AuthenticationActivity): SettingsViewModel = activity.settingsViewModel

        @JvmStatic fun getNavTransitions(activity: AuthenticationActivity): Boolean = activity.navTransitions

        /**
         * The only writer of currentRoute from outside this class, since its setter is private.
         */
        @JvmStatic fun onRouteChanged(activity: AuthenticationActivity, route: String?) {
            activity.currentRoute = route
        }
    }

    /**
     * Scoped to this activity and kept across configuration changes; each one is created on first
     * access, which happens in onCreate.
     */
    private val authViewModel: AuthViewModel by viewModels()
    private val biometricOptInViewModel: BiometricOptInViewModel by viewModels()
    private val noAccountViewModel: NoAccountViewModel by viewModels()
    private val settingsViewModel: SettingsViewModel by viewModels()

    /** The device's biometric prompt, for the quick sign-in. */
    private val biometricPromptManager by lazy { BiometricPromptManager(this) }

    /** Screens slide in when they change. */
    private val navTransitions = true

    /** The route shown now. */
    var currentRoute: String? = null
        private set

    /** The sign-in session store; the app component sets it (baseactivity.ActivityFieldSetters). */
    lateinit var authSessionManager: auth.AuthSessionManager

    /** Name of the app, sent to the sign-on service. */
    abstract val appName: String

    /** Server address in use. */
    abstract val baseUrl2: String

    /** Server address the build ships with. */
    abstract val defaultBaseUrl2: String

    /**
     * Read on every new intent, so an override can return ON_NEW_INTENT to accept results there.
     */
    open fun getRequestedMode(): CallbackMode = CallbackMode.ON_ACTIVITY_RESULT

    /** Identifier of this device, sent to the sign-on service. */
    abstract fun getDeviceIdentifier(): String

    /**
     * Registered while the activity is being constructed, as registerForActivityResult requires
     * before STARTED. A result without data gives null extras.
     */
    private val openIdLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleOpenIdResult(result.data?.extras)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate has to come first. The observers that follow are tied to this lifecycle
        // and are removed on destroy.
        super.onCreate(savedInstanceState)
        setUpNavigation()
        // The payloads are cast: an ssoEvent carrying anything but an SsoProvider, or a URL event
        // without a String, throws ClassCastException.
        authViewModel.ssoEvent.observe(this, FunctionObserver { provider -> startOpenIdLogin(provider as SsoProvider) })
        authViewModel.urlEvent.observe(this, FunctionObserver { url -> openUrl(url as String) })
        noAccountViewModel.urlEvent.observe(this, FunctionObserver { url -> openUrl(url as String) })
        // quick sign-in: the device confirms the user, then the stored refresh token is exchanged (dismissEvent)
        authViewModel.biometricEvent.observe(this, FunctionObserver { biometricPromptManager.authenticate() })
        // Only Success acts here; Cancelled, Locked, errors and Idle leave the screen as it is.
        biometricPromptManager.state.observe(this, FunctionObserver { state ->
            if (state is AuthenticationResult.Success) authViewModel.dismiss()
        })
        // the opt-in answer ends the sign-in: turned on as a biometric success, "not now" as a cancel
        lifecycleScope.launch {
            // Collected until lifecycleScope is cancelled on destroy, including while the activity
            // is stopped; postValue delivers on the main thread.
            biometricOptInViewModel.events.collect { enabled ->
                if (enabled) authViewModel.biometricSuccessEvent.postValue(Unit) else authViewModel.onCancel()
            }
        }
    }

    private fun setUpNavigation() {
        setContent {
            NavHostContent(this).Content(currentComposer, 0)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (getRequestedMode() == CallbackMode.ON_NEW_INTENT && intent.hasExtra(EXTRA_OPEN_ID_PROVIDER)) {
            handleOpenIdResult(intent.extras)
        }
    }

    /** Opens the sign-on service's page for [provider] in [OpenIdActivity]. */
    private fun startOpenIdLogin(provider: SsoProvider) {
        // Set before launching and cleared first thing in handleOpenIdResult, whatever the
        // outcome.
        SsoManager.loadingProvider.value = provider.name
        // For a provider named FOO, the path api/v3/auth/sso/foo is appended to baseUrl2's path as
        // given, lowercased without regard to locale, and both query values are encoded.
        val url = Uri.parse(baseUrl2).buildUpon()
            .appendEncodedPath("api/v3/auth/sso/" + provider.name.lowercase())
            .appendQueryParameter("app_name", appName)
            .appendQueryParameter("device_uuid", getDeviceIdentifier())
            .build().toString()
        val intent = Intent(this, OpenIdActivity::class.java)
            .putExtra(EXTRA_OPEN_ID_URL, url)
            .putExtra(EXTRA_OPEN_ID_PROVIDER, provider.name)
        openIdLauncher.launch(intent)
    }

    private fun handleOpenIdResult(extras: Bundle?) {
        SsoManager.loadingProvider.value = null
        if (extras == null) {
            // Closed without an answer: the sign-in buttons come back.
            authViewModel.onSsoError()
            return
        }
        // A missing provider becomes an empty string, which matches no SsoProvider, so
        // onLoginSuccess remembers none.
        val provider = extras.getString(EXTRA_OPEN_ID_PROVIDER) ?: ""
        val token = extras.getString(EXTRA_TOKEN_RESULT)
        // A token alone decides success; extras without one count as an error.
        if (token != null) {
            // The sign-on page hands back no refresh token.
            onLoginSuccess(token, "", provider)
        } else {
            // getInt gives 0 when no error code was sent, and errorJson may be null.
            onOpenIdLoginError(extras.getInt(EXTRA_ERROR_CODE_RESULT), extras.getString(EXTRA_ERROR_JSON_RESULT), provider)
        }
    }

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** A sign-on succeeded: remembers the provider, so it is listed first next time. */
    open fun onLoginSuccess(token: String, refreshToken: String, provider: String) {
        // A name that matches no SsoProvider stores nothing; an override that skips super loses
        // the remembered provider.
        SsoProvider.values().firstOrNull { it.name == provider }?.let { SsoManager.setPreferredProvider(this, it) }
    }

    /** A sign-on failed: the sign-in buttons come back. */
    open fun onOpenIdLoginError(errorCode: Int, errorJson: String?, provider: String?) {
        // An override has to call super, or onSsoError is not called after a failed sign-on.
        authViewModel.onSsoError()
    }
}
