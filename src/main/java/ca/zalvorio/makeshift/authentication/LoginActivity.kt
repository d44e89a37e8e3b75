package ca.zalvorio.makeshift.authentication

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.network.ApiClientFactory
import ca.zalvorio.authentication.AuthenticationActivity
import ca.zalvorio.makeshift.R
import ca.zalvorio.makeshift.core.MainActivity
import ca.zalvorio.makeshift.core.MakeShiftApp
import ca.zalvorio.makeshift.core.SecurePreferences
import ca.zalvorio.makeshift.data.PushSettings
import ca.zalvorio.makeshift.data.UserDao
import app.auth3.LoginCall
import app.auth3.TokenExchangeCall
import common.ErrorStore
import app.util.NetworkChecker
import app.util.ToastUtil
import app.debug.ui.BaseUrlProvider
import app.debug.ui.DebugSettingsUiConfig
import app.roster.ui.MessageDialogBuilder
import app.core.ErrorMessageMapper
import app.auth.BaseUrlEvent
import notifications.ui.NotificationIntentHandler
import org.json.JSONException
import org.json.JSONObject
import resourceids.KeyAliasProvider
import app.push.PushSettingsSaveTask
import app.resetpassword.ResetPassword
import session.SessionManager
import settings.AuthSource
import notifications.NotificationSync
import app.session.BaseAuthTask
import app.roster.util.AlertDialogHelper
import app.roster.util.AppLog
import app.roster.util.AppSettings
import app.roster.util.DebugInfoBuilder
import app.auth2.AuthViewModel
import app.auth2.NoAccountViewModel
import app.auth2.SettingsViewModel

/**
 * Handles the login flow, restores a stored session and routes to onboarding.
 * <p>
 * This activity extends {@link ComponentAuthenticationActivity} and uses
 * {@link AuthViewModel} to coordinate user actions such as login attempts and
 * password resets. When authentication succeeds the UI transitions to
 * {@link ca.zalvorio.makeshift.core.MainActivity}.
 */
class LoginActivity : ComponentAuthenticationActivity() {

    companion object {
        private val TAG: String = LoginActivity::class.java.simpleName
    }

    lateinit var sessionManager: SessionManager
    lateinit var exceptionHelper: ErrorMessageMapper
    lateinit var loginConfigHelper: DebugInfoBuilder
    private lateinit var debugSettingsConfig: DebugSettingsUiConfig
    private lateinit var appContext: MakeShiftApp
    lateinit var settingsHelper: NotificationIntentHandler

    /** Shared view model coordinating the state of authentication UI. */
    private val authViewModel: AuthViewModel by viewModels()
    /** View model configured from the login config helper. */
    private val serviceViewModel: NoAccountViewModel by viewModels()
    /** Settings view model emitting base URL changes. */
    private val settingsViewModel: SettingsViewModel by viewModels()

    /** Default base URL from the API client factory. */
    override val defaultBaseUrl2: String
        get() = ApiClientFactory.getDefaultBaseUrl()

    /** Short application name. */
    override val appName: String
        get() = resources.getString(R.string.app_name_short)

    /** Currently configured base URL of the API client factory. */
    override val baseUrl2: String
        get() = ApiClientFactory.getBaseUrl()

    /** The login screen uses the ON_NEW_INTENT mode. */
    override fun getRequestedMode(): AuthenticationActivity.CallbackMode =
        AuthenticationActivity.CallbackMode.ON_NEW_INTENT

    /** Device identifier built by {@link BaseUrlProvider}. */
    override fun getDeviceIdentifier(): String =
        BaseUrlProvider().identifier(this)

    protected fun handleOpenIdLoginError2(
        errorCode: Int,
        errorJson: String?,
        provider: String?
    ) {

        AppLog.debug(TAG,
            "handleOpenIdLoginError() called with: errorCode = [$errorCode], errorJson = [$errorJson], provider = [$provider]"
        )
        try {
            // A null errorJson gives a null object, and the dialog gets a null message without
            // reaching the JSON parsing path.
            val jsonObject = if (errorJson != null) JSONObject(errorJson) else null
            MessageDialogBuilder.showMessage(
                this,
                jsonObject?.getString("error_message")
            )
        } catch (e: JSONException) {
            AppLog.error(
                TAG,
                "cannot parse error json ${e.localizedMessage}"
            )
            // Malformed JSON, or JSON missing "error_message", falls back to the default server
            // error text.
            MessageDialogBuilder.showMessage(this, getString(R.string.server_api_error_default))
        }

    }

    /**
     * Displays an error dialog with the server-provided message when an
     * OpenID login provider fails.
     */
    override fun onOpenIdLoginError(
        errorCode: Int, errorJson: String?, provider: String?
    ) {
        // The base class handler runs before the dialog is shown.
        super.onOpenIdLoginError(errorCode, errorJson, provider)
        handleOpenIdLoginError2(errorCode, errorJson, provider)

    }

    /**
     * Persists tokens from an OpenID login event and continues with the
     * post-login routing.
     */
    override fun onLoginSuccess(
        token: String, refreshToken: String, provider: String
    ) {
        super.onLoginSuccess(token, refreshToken, provider)
        // Tokens are written to the session manager, the API client factory and app settings
        // before routing, because the next step may issue authenticated requests.
        sessionManager.setAuthToken(token)
        sessionManager.setRefreshToken(refreshToken)
        ApiClientFactory.sharedLabel = token
        AppSettings.saveAuthToken(token)
        routeAfterLogin()

    }

    /**
     * Entry point that restores a stored session or decides whether to show
     * onboarding, then wires the view models.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContext = this@LoginActivity.applicationContext as MakeShiftApp
        // A pending expiry notice is shown once, and the flag is then cleared inside
        // showSessionExpired.
        showSessionExpired(sessionManager.isSessionExpired())
        initialize()
    }

    /** Re-applies the default base URL and resets the API client. */
    private fun applyDefaultBaseUrl(event: Unit) {
        // Stores the default base URL, then rebuilds the API client so later calls use it.
        sessionManager.setBaseUrl(defaultBaseUrl2)
        ApiClientFactory.resetApi()
    }

    /** Persists a base URL chosen in the settings UI and resets the API client. */
    private fun applyBaseUrlEvent(event: BaseUrlEvent) {
        // The API client is reset after the new URL is stored, so the next client is built with
        // that URL.
        sessionManager.setBaseUrl(event.baseUrl)
        ApiClientFactory.resetApi()
    }

    /**
     * Runs the authentication task; success is reported to the view model,
     * failures are shown in an error dialog.
     */
    private fun requestToken() {
        object : BaseAuthTask() {
            override fun onSuccess() {
                authViewModel.onDeviceVerified(
                    sessionTimeout,
                )
            }

            override fun onError(e: Throwable) {
                // Same failure handling as the login and token exchange callbacks: clear the
                // stored error, tell the view model, then show the mapped message.
                ErrorStore.instance.errorMessage().setValue("")
                authViewModel.onSsoError()
                AlertDialogHelper.showAlertDialog(
                    this@LoginActivity,
                    getString(R.string.shiftplan_gateway_issue_title),
                    exceptionHelper.toUserMessage(e),
                    supportFragmentManager
                )
            }
        }.apply {
            // The task is attached to this activity before it starts.
            setActivity(this@LoginActivity)
            fetchUser()
        }
    }

    val sessionTimeout: Long
        get() = sessionManager.getSessionTimeout()

    /** Requests a token when the current user is not stored yet, else runs the startup checks. */
    private fun routeAfterLogin() {
        // A null user row for currentUserId means the user is not stored locally yet, so the token
        // request runs first; otherwise the app continues with the notification sync and push
        // consent path.
        if (MakeShiftApp.instance.daoSession.userDao
                .load(MakeShiftApp.instance.currentUserId) == null){
            requestToken()
        } else {
            runStartupChecks()
        }
    }

    /** Runs the startup checks when the cancel event is emitted. */
    private fun onLogout(event: Unit) {
        runStartupChecks()
    }

    /**
     * Starts the login with the given credentials after clearing cached
     * state, surfacing errors to the user via dialogs.
     */
    private fun startOAuthLogin(username: String, password: String) {
        // Cached credentials, database rows, singletons and notifications from any earlier account
        // are wiped before the new login, so nothing from a previous user survives into this
        // session.
        AppSettings.clearSecurePreferences()
        AppSettings.clearDatabase()
        AppSettings.resetSingletons()
        AppSettings.cancelNotifications()
        LoginCall(
            this,
            username,
            password
        ).login(object : LoginCall.LoginCallback {
            override fun onSuccess() {
                routeAfterLogin()
            }

            override fun onFailure(e: Throwable) {
                // The shared error message is reset to an empty string before the dialog shows the
                // mapped exception text, so an older message is not shown alongside it.
                ErrorStore.instance.errorMessage().setValue("")
                authViewModel.onSsoError()
                AlertDialogHelper.showAlertDialog(
                    this@LoginActivity,
                    getString(R.string.shiftplan_gateway_issue_title),
                    exceptionHelper.toUserMessage(e),
                    supportFragmentManager
                )
            }
        })
    }

    /** Runs the startup checks when the biometric success event is emitted. */
    private fun onGuestLogin(event: Unit) {
        runStartupChecks()
    }

    /** Requests a password reset email for the given address. */
    private fun loginWithEmail(email: String) {
        ResetPassword(
            email,
            exceptionHelper,
            this
        ).requestReset(object : ResetPassword.ResetCallback {
            override fun onSuccess() {
                authViewModel.enableButtons()
                AlertDialogHelper.showAlertDialog(
                    this@LoginActivity,
                    null,
                    getString(R.string.password_reset_email_sent),
                    supportFragmentManager
                )
            }

            override fun onError(message: String) {
                authViewModel.onPasswordResetError()
                ToastUtil.show(
                    this@LoginActivity,
                    message
                )
            }
        })
    }

    private fun shouldShowOnboarding(): Boolean {
        val onboardingPreferences =
            getSharedPreferences("ca.zalvorio.makeshift", MODE_PRIVATE)
        val onboardingEnabled =
            resources.getBoolean(R.bool.onboarding_enabled)
        val onboardingCompleted =
            onboardingPreferences.getBoolean("ONBOARDING_COMPLETED", false)
        // Onboarding shows only when the resource flag enables it and the completion flag is
        // unset; a missing preference counts as not completed.
        return onboardingEnabled && !onboardingCompleted
    }

    private fun runStartupChecks() {
        // Push settings are handled only after the notification sync finishes, so the consent
        // check reads the rows the sync may have written.
        object : NotificationSync() {
            override fun onFinished() {
                super.onFinished()
                handlePushSettings(
                    this@LoginActivity.intent
                        .extras ?: Bundle()
                )
            }
        }.fetch()
    }

    private fun signInWithBaseUrl(baseUrl: String) {
        TokenExchangeCall(
            this,
            baseUrl
        ).exchangeToken(object : TokenExchangeCall.TokenExchangeCallback {
            override fun onSuccess() {
                // Routing starts before the view model is marked active, so anything
                // routeAfterLogin triggers synchronously sees the previous session state.
                routeAfterLogin()
                authViewModel.markSessionActive()
            }

            override fun onFailure(e: Throwable) {
                ErrorStore.instance.errorMessage().setValue("")
                authViewModel.onSsoError()
                AlertDialogHelper.showAlertDialog(
                    this@LoginActivity,
                    getString(R.string.shiftplan_gateway_issue_title),
                    exceptionHelper.toUserMessage(e),
                    supportFragmentManager
                )
            }
        })
    }

    /** Displays a modal prompting for push notification consent. */
    private fun showPushConsentDialog(
        pushSettings: PushSettings,
        intentExtras: Bundle?
    ) {
        val dialog = MessageDialogBuilder(this).apply {
            setTitle(getString(R.string.push_consent_title))
            setMessage(getString(R.string.push_consent_message))
            setPositiveButton(R.string.positive_consent_answer) { _, _ ->
                onPushAccepted(
                    pushSettings,
                    intentExtras
                )
            }
            setNegativeButton(R.string.negative_consent_answer) { _, _ ->
                onPushDeclined(
                    pushSettings,
                    intentExtras
                )
            }
        }
        dialog.show()
    }

    private fun onPushAccepted(
        pushSettings: PushSettings,
        intentExtras: Bundle?
    ) {
        savePushConsent(true, pushSettings)
        navigateToMain(intentExtras)
    }

    private fun onPushDeclined(
        pushSettings: PushSettings,
        intentExtras: Bundle?
    ) {
        savePushConsent(false, pushSettings)
        navigateToMain(intentExtras)
    }

    private fun navigateToMain(intentExtras: Bundle?) {

        val intent = Intent(
            this,
            MainActivity::class.java
        )
        // Stored forward extras take precedence: when present, the incoming intent extras and the
        // "main from login" flag are not added at all.
        val fwdExtras = sessionManager.getForwardExtras()
        if (!fwdExtras.isEmpty) {
            intent.putExtras(fwdExtras)
        } else {
            if (intentExtras != null) {
                intent.putExtras(intentExtras)
            }
            intent.putExtra("main from login", true)
        }
        startActivity(intent)
        finish()
        // Forward extras are cleared only after startActivity and finish, so a pending set is
        // consumed by exactly one launch of MainActivity.
        sessionManager.clearForwardExtras()
    }

    private fun handlePushSettings(intentExtras: Bundle?) {
        val pushSettingsDao = MakeShiftApp.instance.daoSession.pushSettingsDao
        val pushSettings = pushSettingsDao.load(
            MakeShiftApp.instance.currentUserId
        )
        // The consent dialog appears only when a push settings row exists for the current user and
        // consent was never answered; a missing row or an earlier yes/no goes straight to
        // MainActivity.
        if (pushSettings != null && pushSettings.pushConsent == null) {
            showPushConsentDialog(pushSettings, intentExtras)
            return
        }
        navigateToMain(intentExtras)
    }

    private fun routeFirstRun() {
        if (!shouldShowOnboarding()) {
            // When onboarding is skipped, first launch is marked handled here; the onboarding
            // branch leaves that flag untouched.
            sessionManager.setFirstLaunchHandled(true)
            configureDebugSettings()
        } else {
            val onboardingIntent =
                Intent(
                    this,
                    OnboardingActivity::class.java
                )
            startActivity(onboardingIntent)
        }
    }

    private fun savePushConsent(
        consent: Boolean,
        pushSettings: PushSettings
    ) {
        val pushSettingsDao = MakeShiftApp.instance.daoSession.pushSettingsDao
        // Consent is updated locally and a retry flag is set before the background save, so a
        // failed upload can be retried later.
        pushSettings.pushConsent = consent
        pushSettingsDao.update(pushSettings)
        getSharedPreferences(
            "ca.zalvorio.makeshift",
            MODE_PRIVATE
        ).edit().putBoolean("push consent retry", true)
            .apply()
        PushSettingsSaveTask(
            pushSettings,
            pushSettingsDao,
            setOf(AuthSource.PUSH_CONSENT),
            null
        ).saveSettings()
    }

    /**
     * The flag is written first so shouldShowOnboarding returns false on later launches even if
     * routing below fails.
     */
    private fun completeOnboarding() {
        getSharedPreferences("ca.zalvorio.makeshift", MODE_PRIVATE).edit()
            .putBoolean("ONBOARDING_COMPLETED", true).apply()

        val user =
            appContext.daoSession.userDao.queryBuilder()
                .where(UserDao.Properties.IsAuthenticated.eq(true))
                .unique()
        // An authenticated user already in the database is made current and sent on with "auto
        // login" set; with no such user, the token request path runs instead.
        if (user != null) {
            appContext.currentUserId = user.id
            val bundle = Bundle()
            bundle.putBoolean("auto login", true)
            handlePushSettings(bundle)
        } else {
            routeAfterLogin()
        }
    }

    /** Presents an informational message when a session has timed out. */
    private fun showSessionExpired(sessionExpired: Boolean) {
        if (sessionExpired) {
            ToastUtil.show(
                this,
                resources.getString(R.string.session_expired)
            )
            sessionManager.setSessionExpired(false)
        }
    }

    /** Restores a stored token, observes the view models and applies the login configuration. */
    private fun initialize() {
        // The stored token is restored before the observers are registered and the configuration
        // is applied.
        loadTokenFromPreferences()

        observeViewModels()
        // This runs on every create, including when routeFirstRun has already called it once.
        configureDebugSettings()
    }

    /** Passes the login configuration to the view models. */
    private fun configureDebugSettings() {
        debugSettingsConfig = loginConfigHelper.debugSettingsConfig()
        authViewModel.loadAuthConfig(loginConfigHelper.authConfig())
        serviceViewModel.applyConfig(loginConfigHelper.noAccountConfig())
        settingsViewModel.applyDebugSettings(debugSettingsConfig)
    }

    /** Wires LiveData callbacks emitted by the view models back to Activity methods. */
    private fun observeViewModels() {
        authViewModel.emailLoginEvent.observe(this) { credentials ->
            if (NetworkChecker().isNetworkAvailable(this)) {
                startOAuthLogin(credentials.email, credentials.password)
            } else {
                authViewModel.onSsoError()
                val noInternetText = getString(R.string.no_internet)
                ToastUtil.show(this, noInternetText)
            }
        }
        authViewModel.emailResetEvent.observe(this) { email ->
            if (NetworkChecker().isNetworkAvailable(this)) {
                loginWithEmail(email)
            } else {
                authViewModel.onPasswordResetError()
                val noInternetText =
                    getString(R.string.no_internet)
                ToastUtil.show(this, noInternetText)
            }
        }
        authViewModel.dismissEvent.observe(this) { updateBaseUrl ->

            signInWithBaseUrl((sessionManager.getRefreshToken() ?: ""))
        }
        authViewModel.biometricSuccessEvent.observe(this) { onGuestLogin(it) }
        authViewModel.cancelEvent.observe(this) { onLogout(it) }

        settingsViewModel.baseUrlUpdateEvent().observe(this) { updateBaseUrl ->
            applyBaseUrlEvent(
                updateBaseUrl
            )
        }
        settingsViewModel.baseUrlResetEvent().observe(this) { onResetBaseUrl ->
            applyDefaultBaseUrl(
                onResetBaseUrl
            )
        }
    }

    /**
     * Attempts to restore a previously stored API authentication token from
     * secure storage. Without a stored key alias the first-run routing runs.
     */
    private fun loadTokenFromPreferences() {
        val sharedPreferences =
            KeyAliasProvider.getPreferences(appContext)
        val keyAlias = sharedPreferences
            .getString("preferences safe key alias", null)
        // A stored key alias means secure preferences were set up before, so a saved token may
        // exist; without one, this is treated as a first run.
        if (keyAlias != null) {
            storeAuthToken(keyAlias)
        } else {
            routeFirstRun()
        }
    }

    /** Reads the auth token from the secure preferences and, if present, applies it. */
    private fun storeAuthToken(keyAlias: String) {
        val authToken = SecurePreferences(
            appContext,
            "preferences_store",
            keyAlias,
            true
        ).getString(
            "auth token preferences key"
        )
        // With no stored token nothing more happens here, and the screen waits for user input.
        if (authToken != null) {

            // The restored token goes to both the session manager and the API client factory,
            // matching onLoginSuccess, so both read the same value.
            sessionManager.setAuthToken(authToken)
            ApiClientFactory.sharedLabel = authToken

            completeOnboarding()
        }
    }


}
