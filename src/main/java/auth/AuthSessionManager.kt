/*
 * Every value lives in one private preferences file and is read fresh on each call, so all
 * instances share it, whatever context built them. The setters use apply(), which updates memory
 * at once and writes to disk in the background. isBiometricEnabled reads the very same flag as
 * isSignInEnabled.
 */
package auth

import android.content.Context
import android.content.SharedPreferences

/**
 * Biometric quick sign-in state: whether the quick sign-in is enabled and remembered, whether a
 * session is active, the device ids that opted in, and the token and account the quick sign-in
 * restores. Kotlin because AuthViewModel calls setSessionActive(active = ...) by name.
 */
class AuthSessionManager(context: Context) {
    /**
     * The context is not kept; applicationContext is used when present, with the given context as
     * the fallback.
     */
    private val preferences: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences("auth session manager", Context.MODE_PRIVATE)

    val isSignInEnabled: Boolean
        get() = preferences.getBoolean("sign in enabled", false)

    fun setSignInEnabled(enabled: Boolean) {
        preferences.edit().putBoolean("sign in enabled", enabled).apply()
    }

    fun isSignInRemembered(): Boolean = preferences.getBoolean("sign in remembered", false)

    fun setSignInRemembered(remembered: Boolean) {
        preferences.edit().putBoolean("sign in remembered", remembered).apply()
    }

    /** Quick sign-in is offered when the user enabled it in settings. */
    fun isBiometricEnabled(): Boolean = isSignInEnabled

    fun isSessionActive(): Boolean = preferences.getBoolean("session active", false)

    fun setSessionActive(active: Boolean) {
        preferences.edit().putBoolean("session active", active).apply()
    }

    /**
     * The emptySet default keeps the result non-null when nothing has been saved. Entries that
     * don't parse as a Long are dropped, so {"12","x"} gives {12}. The set returned is new, and
     * changes to it persist only through saveDeviceIds.
     */
    fun loadDeviceIds(): MutableSet<Long> =
        preferences.getStringSet("device ids", emptySet())!!.mapNotNull { it.toLongOrNull() }.toMutableSet()

    fun saveDeviceIds(deviceIds: Set<Long>) {
        preferences.edit().putStringSet("device ids", deviceIds.map { it.toString() }.toSet()).apply()
    }

    fun getAuthToken(): String? = preferences.getString("auth token", null)

    fun setAuthToken(authToken: String?) {
        preferences.edit().putString("auth token", authToken).apply()
    }

    fun getAccount(): String? = preferences.getString("account", null)

    fun setAccount(account: String?) {
        preferences.edit().putString("account", account).apply()
    }
}
