/*
 * Static read, write and clear work on one key in the preferences that KeyAliasProvider returns.
 */
package app.baseurl;

import android.content.Context;

import resourceids.KeyAliasProvider;

/**
 * The server base URL chosen on the debug settings screen; null until one is stored. The legacy
 * client (ApiClientFactory) and SessionManager both read and write it here.
 */
public final class BaseUrlStore {
    private static final String KEY = "base url key";

    private BaseUrlStore() {
    }

    public static String read(Context context) {
        return KeyAliasProvider.getPreferences(context).getString(KEY, null);
    }

    public static void write(Context context, String baseUrl) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new URL.
        KeyAliasProvider.getPreferences(context).edit().putString(KEY, baseUrl).apply();
    }

    public static void clear(Context context) {
        KeyAliasProvider.getPreferences(context).edit().remove(KEY).apply();
    }
}
