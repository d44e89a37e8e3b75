/*
 * Two static setters write injected objects directly into MainActivity's fields, so those fields
 * cannot be private.
 */
package components;

import ca.zalvorio.makeshift.core.MainActivity;

import notifications.ui.NotificationIntentHandler;

import session.SessionManager;

/** Writes MainActivity's injected fields. */
public abstract class MainActivityFieldSetters {

    public static void setSessionManager(MainActivity target, SessionManager sessionManager) {
        target.sessionManager = sessionManager;
    }

    public static void setNotificationIntentHandler(MainActivity target, NotificationIntentHandler handler) {
        // The handler lands in the field named deferredNotificationHelper, not one named after its
        // type.
        target.deferredNotificationHelper = handler;
    }
}
