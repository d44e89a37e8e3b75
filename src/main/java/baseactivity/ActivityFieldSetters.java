/*
 * Writes straight into the activity's lateinit field; until this runs, reading authSessionManager
 * from Kotlin throws UninitializedPropertyAccessException.
 */
package baseactivity;

import auth.AuthSessionManager;

import ca.zalvorio.authentication.AuthenticationActivity;

/**
 * Assigns the injected field of the sign-in screen's base, {@link AuthenticationActivity}.
 */
public abstract class ActivityFieldSetters {

    public static void setAuthSessionManager(AuthenticationActivity target, AuthSessionManager authSessionManager) {
        target.authSessionManager = authSessionManager;
    }
}
