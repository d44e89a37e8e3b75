/*
 * Signs the user out and returns to the login screen. logout() queues the sign-out request through
 * RetrofitCallback and does not wait for its reply: it clears the local database, optionally
 * clears notifications and singletons, starts LoginActivity and finishes the current activity. The
 * onRequestDone override, handed to that callback, wipes secure preferences and stores the keepKey
 * choice.
 */
package auth;

import app.network.ApiClientFactory;
import app.request.RequestErrorHandler;
import app.request.RetrofitCallback;
import app.roster.util.AppSettings;

import ca.zalvorio.makeshift.authentication.LoginActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;

public class LogoutController extends RequestErrorHandler {
    private Activity activity;
    /**
     * Passed to signOut, and also saved under "keep user device key" once the request is done.
     */
    private boolean keepKey;
    private boolean keepNotifications;

    public LogoutController(Activity activity) {
        this(activity, false, false);
    }

    public LogoutController(Activity activity, boolean keepKey, boolean keepNotifications) {
        this.activity = activity;
        this.keepKey = keepKey;
        this.keepNotifications = keepNotifications;
    }

    @Override
    protected void onRequestDone() {
        AppSettings.clearSecurePreferences();
        MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", 0).edit().putBoolean("keep user device key", this.keepKey).apply();
    }

    @Override
    protected void redirectToLogin(String str) {
    }

    public void logout() {
        ApiClientFactory.getApi().signOut(this.keepKey).enqueue(new RetrofitCallback(this));
        AppSettings.clearDatabase();
        // With keepNotifications set, notifications and singletons are left as they are.
        if (!this.keepNotifications) {
            AppSettings.cancelNotifications();
            AppSettings.resetSingletons();
            NotificationManager notificationManager = (NotificationManager) MakeShiftApp.instance.getSystemService("notification");
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        }
        Intent intent = new Intent(this.activity, LoginActivity.class);
        intent.addFlags(16384);
        intent.addFlags(32768);
        intent.addFlags(268435456);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
