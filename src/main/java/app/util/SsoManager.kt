/*
 * loadingProvider is Compose state, so readers recompose when it changes. The preferred provider
 * is stored by its enum name under one key of the default preferences, and a stored name that
 * matches no SsoProvider reads back as null.
 */
package app.util

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import android.preference.PreferenceManager
import app.auth.SsoProvider

/** The single sign-on provider shown first, and the provider whose sign-in is running. */
object SsoManager {
    private const val PREFERRED_PROVIDER = "preferred sso provider"

    /** name of the provider whose sign-in is running, or null */
    val loadingProvider: MutableState<String?> = mutableStateOf(null)

    /** the provider last signed in with, or null */
    fun getPreferredProvider(context: Context): SsoProvider? =
        PreferenceManager.getDefaultSharedPreferences(context).getString(PREFERRED_PROVIDER, null)
            ?.let { name -> SsoProvider.values().firstOrNull { it.name == name } }

    /**
     * apply() writes to disk in the background, but a following getPreferredProvider already sees
     * the new name.
     */
    fun setPreferredProvider(context: Context, provider: SsoProvider) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREFERRED_PROVIDER, provider.name).apply()
    }
}
