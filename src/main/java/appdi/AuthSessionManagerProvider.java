package appdi;

import android.content.Context;

import auth.AuthSessionManager;

/** Makes the app's AuthSessionManager (one per app, kept by the app component). */
public final class AuthSessionManagerProvider {
    private AuthSessionManagerProvider() {
    }

    public static AuthSessionManager provide(Context context) {
        return new AuthSessionManager(context);
    }
}
