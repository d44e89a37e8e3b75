package ca.zalvorio.makeshift.gcm;

import android.util.Log;

import androidx.work.Data;

import ca.zalvorio.makeshift.core.MakeShiftApp;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import h8.c_2;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import q2.d_2;
import q2.l_2;
import q2.t_2;

import auth.BaseAuthTask;

import app.roster.util.AppLog;
import app.roster.util.AppUtils;

@Instrumented
public class MakeshiftFirebaseMessageService extends FirebaseMessagingService {

    private static final String LOG_TAG = MakeshiftFirebaseMessageService.class.getSimpleName();

    @Override
    public void h() {
        super.h();
        AppLog.warn(LOG_TAG, "Deleted messages on server");
    }

    @Override
    public void i(c_2 remoteMessage) {
        // Skips push handling unless the user device key is kept
        if (!MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", 0).getBoolean("keep user device key", false)) return;
        AppLog.info(LOG_TAG, "Saw push: " + remoteMessage);
        Map<String, String> data = remoteMessage.i();
        if (data != null) {
            // Sends the data to the worker
            l_2 work = new l_2.a_2(NotificationWorker.class)
                    .e(new Data.Builder()
                                    .d("NOTIFICATION_DATA", JSONObjectInstrumentation.toString(new JSONObject(data)))
                                    .a()).b();
            // Work is enqueued as unique work named by remoteMessage.j() with KEEP, so a second
            // push with the same name is ignored while the first is still pending. requireNonNull
            // throws if that name is null.
            t_2.e(MakeShiftApp.instance)
                    .d(Objects.requireNonNull(remoteMessage.j()),
                            d_2.KEEP, work);
        } else {
            // Unable to extract data payload from the message
            AppLog.warn(LOG_TAG, "Unable to extract data from RemoteMessage: " + remoteMessage);
        }
    }

    @Override
    public void k(String s) {
        Log.d(LOG_TAG, "Refreshed firebase id token");
        // The token is saved first, so it is kept even when no user is signed in; it is sent to
        // the server only when currentUserId is set.
        AppUtils.getPermanentPrefs().edit().putString("firebase id key", s).apply();
        if (MakeShiftApp.instance.currentUserId != null) {
            BaseAuthTask updateFirebaseKey = new BaseAuthTask(s);
            updateFirebaseKey.execute();
        }
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        AppLog.error(LOG_TAG, "Send error: " + s, e);
    }
}
