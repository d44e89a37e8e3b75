/*
 * Starts the app in a fixed order: it publishes itself in the static fields, opens the greenDAO
 * database, then injects its own fields from the generated component. It also keeps lazily built
 * static singletons, the time-zone clock and the terms controller. A ClockComponent is kept as
 * well, which screens call to receive a CalendarClock.
 */
package ca.zalvorio.makeshift.core;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import ca.zalvorio.makeshift.data.DaoMaster;
import ca.zalvorio.makeshift.data.DaoSession;

import components.AppComponentBase;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The application: holds the app-wide singletons that the screens, tasks and services reach through
 * {@link #instance}.
 */
public class MakeShiftApp extends Application implements GeneratedComponentManagerHolder {
    /** File name of the local greenDAO database (schema {@link DaoMaster#SCHEMA_VERSION}). */
    public static final String DATABASE_NAME = "makeshift-db";

    public static MakeShiftApp instance;
    public static MakeShiftApp sAppContext;

    /** The local database session; {@link #database} is the same session under its other name. */
    public DaoSession daoSession;
    public DaoSession database;

    /** Id of the signed-in user, set when the profile is stored (UserResponseBody.persist). */
    public Long currentUserId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run while the database opens or during injection can already reach
        // the app through instance.
        instance = this;
        sAppContext = this;
        openDatabase();
        ((AppComponentBase) generatedComponent()).inject(this);
    }

    /** Fields the app component sets (MakeShiftAppInjector). */
    app.chatbot3.NotificationScheduler notificationScheduler;
    session.SessionManager sessionManager;
    auth.AuthSessionManager authSessionManager;
    auth.AuthGate authGate;
    notifications.ui.NotificationIntentHandler notificationIntentHandler;

    /**
     * The component is built on the first generatedComponent call, not when the app object is
     * constructed.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> AppComponent.builder().setAppModule(new ApplicationContextModule(this)).build());

    @Override
    public ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /** Opens (creating or upgrading) the database and starts the session every DAO call goes through. */
    private void openDatabase() {
        // greenDAO's DevOpenHelper upgrades by dropping and recreating every table, so a schema
        // version change clears the local data.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DATABASE_NAME, null);
        SQLiteDatabase db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
        database = daoSession;
    }

    private static AppClock clock;
    private static app.chatbot.TermsDialogController settings;
    private static MakeShiftApp settingsOwner;

    public static AppClock getClock() {
        // Built on first use in the device's default zone; updateClockFromLocation may replace it
        // later.
        if (clock == null) {
            clock = new AppClock();
        }
        return clock;
    }

    /** After the profile is stored: the app clock takes the time zone of the user's (first) location. */
    public static void updateClockFromLocation() {
        java.util.List<ca.zalvorio.makeshift.data.Location> locations = instance.daoSession.getLocationDao().loadAll();
        // No locations, or a first location without a time zone, leave the clock unchanged;
        // java.util.TimeZone maps an unknown id to GMT.
        if (!locations.isEmpty() && locations.get(0).getTimeZone() != null) {
            // Replaces the static instance; objects already holding the old clock, such as
            // injected CalendarClocks, keep the old zone.
            clock = new AppClock(org.threeten.bp.DateTimeUtils.toZoneId(java.util.TimeZone.getTimeZone(locations.get(0).getTimeZone())));
        }
    }

    /** The terms agreement, kept in the default preferences; one controller so its listeners are shared. */
    public static app.chatbot.TermsDialogController getSettings() {
        // Rebuilt when instance has changed, so a controller never keeps the preferences of an
        // earlier application object.
        if (settings == null || settingsOwner != instance) {
            settings = new app.chatbot.TermsDialogController(
                    android.preference.PreferenceManager.getDefaultSharedPreferences(instance), false);
            settingsOwner = instance;
        }
        return settings;
    }

    private final ClockComponent appComponent = new ClockComponent();

    public ClockComponent getAppComponent() {
        return appComponent;
    }

    /** The session is kept in preferences, so each SessionManager reads the same one. */
    public static session.SessionManager getSessionManager() {
        // A new SessionManager is returned on each call, so no session state is held in this
        // class.
        return new session.SessionManager(instance);
    }
}
