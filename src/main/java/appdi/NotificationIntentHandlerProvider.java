/*
 * Each call builds a new NotificationIntentHandler over the given SessionManager; the private
 * constructor leaves only this static factory.
 */
package appdi;

import notifications.ui.NotificationIntentHandler;

import session.SessionManager;

/** Makes the app's NotificationIntentHandler (one per app, kept by the app component). */
public final class NotificationIntentHandlerProvider {
    private NotificationIntentHandlerProvider() {
    }

    public static NotificationIntentHandler provide(SessionManager sessionManager) {
        return new NotificationIntentHandler(sessionManager);
    }
}
