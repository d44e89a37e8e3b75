/*
 * Runs the sign-in screen's state. User actions update an AuthenticationUiState held in a
 * StateFlow, and requests for the host to act go out as one-off LiveData and SharedFlow events.
 * Session and device records persist in AuthSessionManager. loadAuthConfig reads remote config to
 * pick the SSO options and the first screen mode, and onDeviceVerified routes a verified device to
 * resume, confirmation or cancel. Every state change goes through copy() with all nine fields in
 * order: email, password, isValidEmail, isEmailFieldTouched, isValidPassword,
 * isSendEmailButtonEnabled, loginScreenMode, signInButtonState, sendEmailButtonState.
 */
package app.auth2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.LoginCredentials
import app.auth.LoginMethod
import app.auth.SsoProvider
import app.config.RemoteConfigDefaults
import app.debug.ui.AuthenticationUiConfig
import app.debug.ui.AuthenticationUiState
import app.debug.ui.ButtonState
import app.debug.ui.LoginScreenMode
import auth.AuthSessionManager
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class AuthViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private val EMAIL_REGEX = Regex("\\A[\\w'.+-]+@[\\da-z.-]+\\.[a-z]+\\z", RegexOption.IGNORE_CASE)
    }
    private val sessionStore = AuthSessionManager(application)

    /**
     * These are posted with postValue, so they can be sent from any thread and observers receive
     * them on the main thread.
     */
    val urlEvent = MutableLiveData<String>()
    val emailLoginEvent = MutableLiveData<LoginCredentials>()
    val emailResetEvent = MutableLiveData<String>()
    val ssoEvent = MutableLiveData<SsoProvider>()
    val cancelEvent = MutableLiveData<Unit>()
    val biometricSuccessEvent = MutableLiveData<Unit>()
    val dismissEvent = MutableLiveData<Unit>()
    val biometricEvent = MutableLiveData<Unit>()

    /**
     * Written with setValue, so callers must be on the main thread.
     */
    private val authTypeEvent = MutableLiveData<LoginMethod>()

    // Emits when a device that has not been recorded yet needs confirmation
    private val confirmChannel = MutableSharedFlow<Unit>()
    // Read-only view of the confirmation events
    val confirmFlow: SharedFlow<Unit> = confirmChannel.asSharedFlow()

    // Emits true after an SSO or password-reset error
    private val enableBiometricChannel = MutableSharedFlow<Boolean>()
    // Read-only view of the biometric events
    val enableBiometricFlow: SharedFlow<Boolean> = enableBiometricChannel.asSharedFlow()

    // --- UI State ---
    private val uiState = MutableStateFlow(AuthenticationUiState())
    val uiStateFlow: StateFlow<AuthenticationUiState> by lazy {
        uiState.asStateFlow()
    }
    private val authConfigState = MutableStateFlow(AuthenticationUiConfig())
    val authConfigFlow: StateFlow<AuthenticationUiConfig> by lazy {
        authConfigState.asStateFlow()
    }

    fun markSessionActive() {
        sessionStore.setSessionActive(true)
    }

    /**
     * Three outcomes: a known device with biometrics on resumes the session, an unknown device
     * asks for confirmation, and a known device with biometrics off cancels the session.
     */
    fun onDeviceVerified(deviceId: Long) {
        // previously recorded device: resume directly
        if(sessionStore.isBiometricEnabled() && containsDeviceId(deviceId)) {
            sessionStore.setSessionActive(active = true)
            biometricSuccessEvent.postValue(Unit)
        }else if (!containsDeviceId(deviceId)) {
            // Launch a coroutine to emit the confirmation event
            viewModelScope.launch {
                confirmChannel.emit(Unit)
            }
        } else {
            onCancel()
        }

        // Runs after the branch, so a later call with the same id is treated as known and takes
        // the resume or cancel path instead of asking for confirmation again.
        recordDeviceId(deviceId)

        // restore the sign-in button
        uiState.update {
            // Only the eighth argument, signInButtonState, changes here; the rest are copied
            // through unchanged.
            it.copy(it.email, it.password, it.isValidEmail, it.isEmailFieldTouched, it.isValidPassword, it.isSendEmailButtonEnabled, it.loginScreenMode, ButtonState.ENABLED, it.sendEmailButtonState)
        }
    }

    private fun containsDeviceId(deviceId: Long): Boolean {
        return sessionStore.loadDeviceIds().contains(deviceId)
    }

    fun onSsoLogin(sso: SsoProvider) {
        authTypeEvent.setValue(LoginMethod.SSO) // track the login method
        ssoEvent.postValue(sso)
    }

    /**
     * Sets the sign-in button to ERROR and then straight back to ENABLED, and emits on the
     * biometric flow in between from a coroutine.
     */
    fun onSsoError() {
        uiState.update { it.copy(it.email, it.password, it.isValidEmail, it.isEmailFieldTouched, it.isValidPassword, it.isSendEmailButtonEnabled, it.loginScreenMode, ButtonState.ERROR, it.sendEmailButtonState) }
        viewModelScope.launch {
            enableBiometricChannel.emit(true)
        }
        uiState.update { it.copy(it.email, it.password, it.isValidEmail, it.isEmailFieldTouched, it.isValidPassword, it.isSendEmailButtonEnabled, it.loginScreenMode, ButtonState.ENABLED, it.sendEmailButtonState) }
    }

    /**
     * The password counts as valid when it has any non-blank character. The buttons are recomputed
     * only after the email field has been touched.
     */
    fun onPasswordChanged(password: String) {
        uiState.update { it.copy(it.email, password, it.isValidEmail, it.isEmailFieldTouched, password.hasText(), it.isSendEmailButtonEnabled, it.loginScreenMode, it.signInButtonState, it.sendEmailButtonState) }

        if (uiState.value.isEmailFieldTouched) {
            updateButtons()
        }
    }


    /**
     * The caller's config supplies every field except the three SSO flags, which are overwritten
     * from remote config.
     */
    fun loadAuthConfig(authConfig: AuthenticationUiConfig) {
        viewModelScope.launch {
            val remoteConfig = Firebase.remoteConfig
            val task = remoteConfig.setDefaultsAsync(RemoteConfigDefaults.defaults)
            // The defaults must finish being applied before any value is read, so a missing remote
            // key falls back to them.
            task.await()
            remoteConfig.h()

            // Checked as a case-insensitive substring, so "adp,bamboo" turns on ADP and Bamboo but
            // not Cognito.
            val ssoProviders = remoteConfig.getString("sso_providers")
            authConfigState.value = authConfig.copy(
                authConfig.signInButtonText, authConfig.appLogo, authConfig.userName, authConfig.isNoAccountVisible,
                /* isBambooSsoEnabled = */ ssoProviders.contains("BAMBOO", ignoreCase = true),
                /* isAdpSsoEnabled = */ ssoProviders.contains("ADP", ignoreCase = true),
                /* isCognitoSsoEnabled = */ ssoProviders.contains("COGNITO", ignoreCase = true),
                authConfig.isDebugSettingsEnabled
            )

            // logic in this viewmodel to set initial screen
            if(sessionStore.isBiometricEnabled() && sessionStore.isSessionActive()) {
                // The biometric screen is shown only when biometrics are enabled and a session is
                // still marked active; otherwise the email form is shown.
                uiState.update { it.copy(it.email, it.password, it.isValidEmail, it.isEmailFieldTouched, it.isValidPassword, it.isSendEmailButtonEnabled, LoginScreenMode.Biometric, it.signInButtonState, it.sendEmailButtonState) }
            }else {
                uiState.update { it.copy(it.email, it.password, it.isValidEmail, it.isEmailFieldTouched, it.isValidPassword, it.isSendEmailButtonEnabled, LoginScreenMode.Email, it.signInButtonState, it.sendEmailButtonState) }
            }
        }

    }

    /**
     * The send-email button goes to LOADING before the reset request is posted, and it stays that
     * way until onPasswordResetError or enableButtons changes it.
     */
    fun onSendEmailClick() {
        uiState.update { it.copy(it.email, it.password, it.isValidEmail, it.isEmailFieldTouched, it.isValidPassword, it.isSendEmailButtonEnabled, it.loginScreenMode, it.signInButtonState, ButtonState.LOADING) }
        emailResetEvent.postValue(uiState.value.email)
    }

    fun onPasswordResetError() {
        uiState.update { it.copy(it.email, it.password, it.isValidEmail, it.isEmailFieldTouched, it.isValidPassword, it.isSendEmailButtonEnabled, it.loginScreenMode, it.signInButtonState, ButtonState.ERROR) }
        viewModelScope.launch {
            enableBiometricChannel.emit(true)
        }
        uiState.update { it.copy(it.email, it.password, it.isValidEmail, it.isEmailFieldTouched, it.isValidPassword, it.isSendEmailButtonEnabled, it.loginScreenMode, it.signInButtonState, ButtonState.ENABLED) }
    }

    // update the email value and its validation
    fun onEmailChanged(email: String) {
        // Before the field is touched, a blank value counts as valid so no error shows on an empty
        // form. After it is touched, "" is invalid.
        val isValid = uiState.value.run {
            if (isEmailFieldTouched) {
                email.contains(EMAIL_REGEX)
            } else {
                email.isBlank() || email.contains(EMAIL_REGEX)
            }
        }

        uiState.update {
            it.copy(email, it.password, isValid, it.isEmailFieldTouched, it.isValidPassword, it.isSendEmailButtonEnabled, it.loginScreenMode, it.signInButtonState, it.sendEmailButtonState)
        }

        // Only update buttons if the field has been touched
        if (uiState.value.isEmailFieldTouched) {
            updateButtons()
        }
    }

    // mark the email field as touched and validate it when it loses focus
    fun onEmailFieldFocused() {
        // The touched flag is set first so that re-running onEmailChanged on the current text
        // applies the strict rule and recomputes the buttons.
        uiState.update { it.copy(it.email, it.password, it.isValidEmail, true, it.isValidPassword, it.isSendEmailButtonEnabled, it.loginScreenMode, it.signInButtonState, it.sendEmailButtonState) }
        onEmailChanged(uiState.value.email)
    }

    private fun String.hasText(): Boolean {
        return isNotBlank()
    }

    /**
     * Changes only signInButtonState. Loading becomes LOADING, anything else ENABLED.
     */
    private fun setSignInLoading(isLoading: Boolean) {
        uiState.update {
            it.copy(it.email, it.password, it.isValidEmail, it.isEmailFieldTouched, it.isValidPassword, it.isSendEmailButtonEnabled, it.loginScreenMode,
                /* signInButtonState = */
                    if (isLoading) ButtonState.LOADING else ButtonState.ENABLED,
                it.sendEmailButtonState
            )
        }
    }

    /**
     * Example: a valid email with a blank password gives signIn DISABLED and sendEmail ENABLED,
     * because the reset form needs only the email.
     */
    private fun updateButtons() {
        uiState.update {
            it.copy(it.email, it.password, it.isValidEmail, it.isEmailFieldTouched, it.isValidPassword, it.isSendEmailButtonEnabled, it.loginScreenMode,
                /* signInButtonState = */
                    if (isFormValid()) ButtonState.ENABLED else ButtonState.DISABLED,
                /* sendEmailButtonState = */
                    if (isEmailValid()) ButtonState.ENABLED else ButtonState.DISABLED
            )
        }
    }

    /**
     * Reads the same state as uiState.value through the lazily created read-only view.
     */
    private fun isEmailValid() = uiStateFlow.value.isValidEmail

    private fun isFormValid(): Boolean {
        val s = uiState.value
        return s.isValidEmail && s.isValidPassword
    }

    /**
     * Switches only the screen mode; field values and validation flags are kept.
     */
    fun onEmailSignInClick(){
        uiState.update { it.copy(it.email, it.password, it.isValidEmail, it.isEmailFieldTouched, it.isValidPassword, it.isSendEmailButtonEnabled, LoginScreenMode.Email, it.signInButtonState, it.sendEmailButtonState) }
    }

    fun dismiss(){
        dismissEvent.postValue(Unit)
    }

    fun onBiometricSignInClick(){
        authTypeEvent.setValue(LoginMethod.BIOMETRIC)
        biometricEvent.postValue(Unit)
    }

    /**
     * Clears the active-session flag, so the next loadAuthConfig opens on the email form even with
     * biometrics on.
     */
    fun logout() {
        sessionStore.setSessionActive(active = false)
        uiState.update { it.copy(it.email, it.password, it.isValidEmail, it.isEmailFieldTouched, it.isValidPassword, it.isSendEmailButtonEnabled, LoginScreenMode.Email, it.signInButtonState, it.sendEmailButtonState) }
    }

    fun onForgotPasswordClick() {
        uiState.update { it.copy(it.email, it.password, it.isValidEmail, it.isEmailFieldTouched, it.isValidPassword, it.isSendEmailButtonEnabled, LoginScreenMode.ForgotPassword, it.signInButtonState, it.sendEmailButtonState) }
    }

    /**
     * The button goes to LOADING even when the form is invalid; credentials are posted only when
     * both email and password are valid.
     */
    fun onLoginWithUserNameClicked() {
        setSignInLoading(true)

        authTypeEvent.setValue(LoginMethod.EMAIL) // track the login method

        if(isFormValid()) {
            emailLoginEvent.postValue(LoginCredentials(uiState.value.email, uiState.value.password))
        }

    }

    /**
     * Resets only the send-email button.
     */
    fun enableButtons() {
        uiState.update { it.copy(it.email, it.password, it.isValidEmail, it.isEmailFieldTouched, it.isValidPassword, it.isSendEmailButtonEnabled, it.loginScreenMode, it.signInButtonState, ButtonState.ENABLED) }
    }

    fun openUrl(url: String) {
        urlEvent.postValue(url)
    }

    /**
     * Also reached from onDeviceVerified for a known device without biometrics.
     */
    fun onCancel() {
        sessionStore.setSessionActive(active = false)
        cancelEvent.postValue(Unit)
    }

    // the forgot-password form's Cancel: back to the sign-in form
    fun onCancelClick() = onEmailSignInClick()
    
    /**
     * Adds the id to the loaded collection and writes the whole collection back.
     */
    private fun recordDeviceId(deviceId: Long) {
        val deviceIds = sessionStore.loadDeviceIds().apply { add(deviceId) }
        sessionStore.saveDeviceIds(deviceIds)
    }

}
