/*
 * Registration is one static call. When a Firebase app is configured, the messaging token is
 * fetched asynchronously, saved in the permanent preferences and handed to a BaseAuthTask, whose
 * fetchUser sends it.
 */
package push;

import android.app.Activity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import app.roster.util.AppUtils;
import app.session.BaseAuthTask;

/**
 * Registers this device for push messages: asks Firebase for the device token, keeps it under
 * "firebase id key" and sends it with the user request (GET api/v3/user?device_token=...).
 */
public final class NotificationRegistrar {

    private NotificationRegistrar() {
    }

    public static void register(Activity activity) {
        // A build without a Firebase configuration has no messaging to register with.
        if (FirebaseApp.getApps(activity).isEmpty()) {
            return;
        }
        // Tying the listener to the activity means a token that arrives after the activity has
        // stopped is dropped, so nothing is stored or sent then.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(activity, token -> {
            AppUtils.getPermanentPrefs().edit().putString("firebase id key", token).apply();
            new BaseAuthTask(token).fetchUser();
        });
    }
}
