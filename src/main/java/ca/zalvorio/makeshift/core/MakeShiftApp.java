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
    private static session.SessionManager sessionManager;

    public static AppClock getClock() {
        if (clock == null) {
            clock = new AppClock();
        }
        return clock;
    }

    public static session.SessionManager getSessionManager() {
        if (sessionManager == null) {
            sessionManager = new session.SessionManager(instance);
        }
        return sessionManager;
    }
}
