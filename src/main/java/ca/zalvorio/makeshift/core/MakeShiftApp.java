package ca.zalvorio.makeshift.core;

import android.app.Application;

/**
 * The application: holds the app-wide singletons that the screens, tasks and services reach through
 * {@link #instance}.
 */
public class MakeShiftApp extends Application {
    public static MakeShiftApp instance;
    public static MakeShiftApp sAppContext;

    public static MakeShiftApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sAppContext = this;
    }

    private static AppClock clock;
    private static app.chatbot.TermsDialogController settings;
    private static MakeShiftApp settingsOwner;

    public static AppClock getClock() {
        if (clock == null) {
            clock = new AppClock();
        }
        return clock;
    }

    /** The terms agreement, kept in the default preferences; one controller so its listeners are shared. */
    public static app.chatbot.TermsDialogController getSettings() {
        if (settings == null || settingsOwner != instance) {
            settings = new app.chatbot.TermsDialogController(
                    android.preference.PreferenceManager.getDefaultSharedPreferences(instance), false);
            settingsOwner = instance;
        }
        return settings;
    }

    /** The session is kept in preferences, so each SessionManager reads the same one. */
    public static session.SessionManager getSessionManager() {
        return new session.SessionManager(instance);
    }
}
