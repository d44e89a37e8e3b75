/*
 * authenticate() asks whether strong biometrics or the device credential can be used. If they can,
 * it shows the system prompt; if none are enrolled, it opens enrolment; anything else posts Idle.
 * Every outcome lands in one LiveData that the screen observes. The prompt's callbacks run on the
 * main executor, as setValue requires. status reports the same check as three flags, and
 * setActivityLauncher has to be called before enrolment can open.
 */
package biometric

import android.app.KeyguardManager
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.AuthCapabilitiesStatus
import app.auth.AuthenticationResult
import ca.zalvorio.makeshift.R

/**
 * Confirms the user with the device's biometrics (androidx.biometric) before biometric sign-in is
 * turned on; the outcome arrives through [state]. Without enrolled biometrics it opens the
 * system's enrolment screen through the launcher the screen registered.
 */
class BiometricPromptManager(private val activity: AppCompatActivity) {

    /**
     * Strong biometrics and the device PIN, pattern or password are both accepted, in the checks,
     * in enrolment and in the prompt alike.
     */
    private val authenticators = BIOMETRIC_STRONG or DEVICE_CREDENTIAL
    private val mutableState = MutableLiveData<AuthenticationResult>()
    private var launcher: ActivityResultLauncher<Intent>? = null

    val state: LiveData<AuthenticationResult> = mutableState

    /** What the device offers: a secure lock screen, biometric hardware, enrolled biometrics. */
    val status: AuthCapabilitiesStatus
        get() {
            val keyguard = activity.getSystemService(KeyguardManager::class.java)
            // For example, BIOMETRIC_ERROR_NONE_ENROLLED gives hardware true and enrolled false;
            // BIOMETRIC_ERROR_NO_HARDWARE gives both false.
            val result = BiometricManager.from(activity).canAuthenticate(authenticators)
            return AuthCapabilitiesStatus(
                keyguard?.isDeviceSecure == true,
                result != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE && result != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                result == BiometricManager.BIOMETRIC_SUCCESS
            )
        }

    /**
     * A later call replaces the launcher, and only the latest one opens enrolment; without any
     * launcher, enrolment posts Unknown instead.
     */
    fun setActivityLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.launcher = launcher
    }

    fun authenticate() {
        when (BiometricManager.from(activity).canAuthenticate(authenticators)) {
            BiometricManager.BIOMETRIC_SUCCESS -> showPrompt()
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> enroll()
            else -> mutableState.value = AuthenticationResult.Idle.INSTANCE
        }
    }

    /** Biometric sign-in stays off: tells the user why. */
    fun disable(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    /** Forgets the launcher's pending answer; the next authenticate() starts afresh. */
    fun reset() {
        // A state that was never set stays null, and an existing Pending is not set again, so
        // observers are not notified twice.
        mutableState.value?.let { if (it !is AuthenticationResult.Pending) mutableState.value = AuthenticationResult.Pending.INSTANCE }
    }

    private fun enroll() {
        // From Android 11, the enrolment screen is asked for these same authenticators; older
        // versions open the general security settings.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_BIOMETRIC_ENROLL).putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, authenticators)
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
        val current = launcher
        // Whatever the launched screen returns goes to the launcher's owner, not to state.
        if (current == null) mutableState.value = AuthenticationResult.Unknown.INSTANCE else current.launch(intent)
    }

    private fun showPrompt() {
        // A rejected fingerprint is not an error here: onAuthenticationFailed is not overridden,
        // so the prompt stays open and state keeps its value.
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                mutableState.value = AuthenticationResult.Success.INSTANCE
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // User cancel and the negative button map to Cancelled, temporary or permanent
                // lockout maps to Locked, and any other code maps to AuthenticationError carrying
                // the system's message.
                mutableState.value = if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    AuthenticationResult.Cancelled.INSTANCE
                } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                    AuthenticationResult.Locked.INSTANCE
                } else {
                    AuthenticationResult.AuthenticationError(errString.toString())
                }
            }
        })
        // No negative button text is set, because with DEVICE_CREDENTIAL allowed the builder
        // rejects one.
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.app_name))
                .setAllowedAuthenticators(authenticators)
                .build()
        )
    }
}
