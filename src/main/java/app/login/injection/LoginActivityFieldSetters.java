package app.login.injection;

import notifications.ui.NotificationIntentHandler;

import session.SessionManager;

import app.core.ErrorMessageMapper;

import app.roster.util.DebugInfoBuilder;

import ca.zalvorio.makeshift.authentication.LoginActivity;

/**
 * Assigns injected dependencies to the fields of a {@link LoginActivity}.
 */
public abstract class LoginActivityFieldSetters {

    /**
     * Each setter writes one field directly, so LoginActivity must keep these fields visible to
     * this package and named as used here.
     */
    public static void setNotificationIntentHandler(LoginActivity target, NotificationIntentHandler settingsHelper) {
        target.settingsHelper = settingsHelper;
    }

    public static void setErrorMessageMapper(LoginActivity target, ErrorMessageMapper exceptionHelper) {
        target.exceptionHelper = exceptionHelper;
    }

    public static void setDebugInfoBuilder(LoginActivity target, DebugInfoBuilder loginConfigHelper) {
        target.loginConfigHelper = loginConfigHelper;
    }

    /**
     * The four setters are independent; they may run in any order.
     */
    public static void setSessionManager(LoginActivity target, SessionManager sessionManager) {
        target.sessionManager = sessionManager;
    }
}
