/*
 * Each call builds a new AuthGate over the given manager; the private constructor blocks
 * instances.
 */
package appdi;

import auth.AuthGate;
import auth.AuthSessionManager;

/** Makes the app's AuthGate (one per app, kept by the app component). */
public final class AuthGateProvider {
    private AuthGateProvider() {
    }

    public static AuthGate provide(AuthSessionManager authSessionManager) {
        return new AuthGate(authSessionManager);
    }
}
