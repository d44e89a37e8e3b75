/*
 * Each call builds a new AuthSessionManager, which uses the application context's preferences, so
 * any context will do.
 */
package appdi;

import android.content.Context;

import auth.AuthSessionManager;

/** Makes the app's AuthSessionManager (one per app, kept by the app component). */
public final class AuthSessionManagerProvider {
    private AuthSessionManagerProvider() {
    }

    public static AuthSessionManager get(Context context) {
        return new AuthSessionManager(context);
    }
}
