/*
 * Wraps one call: getPreferences returns the default shared preferences of the given context.
 * SessionManager reads and writes its secure store's key alias there.
 */
package resourceids;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences, where the secure store's key alias ("preferences safe key alias")
 * and the plain settings are kept.
 */
public final class KeyAliasProvider {
    private KeyAliasProvider() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
