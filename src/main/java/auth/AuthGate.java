/*
 * Holds no state of its own: each call reads both flags from AuthSessionManager's preferences, so
 * the answer follows the latest stored values.
 */
package auth;

/**
 * Decides whether the quick (biometric) sign-in may be offered: it is enabled and a session is
 * still active.
 */
public final class AuthGate {
    private final AuthSessionManager authSessionManager;

    public AuthGate(AuthSessionManager authSessionManager) {
        this.authSessionManager = authSessionManager;
    }

    public boolean isQuickSignInAvailable() {
        return authSessionManager.isBiometricEnabled() && authSessionManager.isSessionActive();
    }
}
