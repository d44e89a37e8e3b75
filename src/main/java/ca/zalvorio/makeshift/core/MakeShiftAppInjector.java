/*
 * Static helpers that each write one collaborator into one field of a MakeShiftApp and do nothing
 * else. Nothing here enforces an order, so whoever builds the app must call every method before
 * the fields are read, and calling one again replaces the earlier value.
 */
package ca.zalvorio.makeshift.core;

import app.chatbot3.NotificationScheduler;

import auth.AuthGate;
import auth.AuthSessionManager;

import notifications.ui.NotificationIntentHandler;

import session.SessionManager;

/** Writes the app-wide objects the app component makes into MakeShiftApp's fields. */
public abstract class MakeShiftAppInjector {

    /**
     * No method checks for null, so a null argument simply leaves that field null.
     */
    public static void injectUserSession(MakeShiftApp app, NotificationScheduler notificationScheduler) {
        app.notificationScheduler = notificationScheduler;
    }

    public static void injectAppConfig(MakeShiftApp app, SessionManager sessionManager) {
        app.sessionManager = sessionManager;
    }

    public static void injectBackgroundWork(MakeShiftApp app, AuthSessionManager authSessionManager) {
        app.authSessionManager = authSessionManager;
    }

    public static void injectAuthGate(MakeShiftApp app, AuthGate authGate) {
        app.authGate = authGate;
    }

    public static void injectDeepLinkHandler(MakeShiftApp app, NotificationIntentHandler handler) {
        app.notificationIntentHandler = handler;
    }
}
