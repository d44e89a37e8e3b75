package logs

import android.content.Context
import androidx.lifecycle.ViewModel
import session.SessionManager

/**
 * View model of the debug log screen, made by the app component with the session and the app
 * context; no screen of this build asks for it.
 */
class LogViewModel(
    private val sessionManager: SessionManager,
    private val context: Context
) : ViewModel()
