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

    public static AppClock getClock() {
        if (clock == null) {
            clock = new AppClock();
        }
        return clock;
    }

    /** The session is kept in preferences, so each SessionManager reads the same one. */
    public static session.SessionManager getSessionManager() {
        return new session.SessionManager(instance);
    }
}
