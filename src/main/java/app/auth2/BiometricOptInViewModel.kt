/*
 * Writes the user's choice to AuthSessionManager, then emits it on a shared flow that the screen
 * collects.
 */
package app.auth2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthSessionManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/** The biometric opt-in screen shown after a first sign-in on this device: stores the answer, then lets the screen close. */
class BiometricOptInViewModel(application: Application) : AndroidViewModel(application) {
    private val sessionStore = AuthSessionManager(application)

    private val eventChannel = MutableSharedFlow<Boolean>()
    /** one emission per answer: true when biometric sign-in was turned on */
    val events: SharedFlow<Boolean> = eventChannel.asSharedFlow()

    fun onEnableBiometricClick() {
        sessionStore.setSignInEnabled(true)
        // Only the accepting path marks the session active; declining leaves that flag as it was.
        sessionStore.setSessionActive(true)
        // The flow has no replay, so an answer emitted while nothing is collecting is not
        // delivered later; the stored flags stay set either way.
        viewModelScope.launch { eventChannel.emit(true) }
    }

    fun onDeclineBiometricClick() {
        sessionStore.setSignInEnabled(false)
        viewModelScope.launch { eventChannel.emit(false) }
    }
}
