package ca.zalvorio.makeshift.gcm;

import android.util.Log;

import androidx.work.Data;

import ca.zalvorio.makeshift.core.MakeShiftApp;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.session.BaseAuthTask;

import app.roster.util.AppLog;
import app.roster.util.AppUtils;

@Instrumented
public class MakeshiftFirebaseMessageService extends FirebaseMessagingService {

    private static final String LOG_TAG = MakeshiftFirebaseMessageService.class.getSimpleName();

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        AppLog.warn(LOG_TAG, "Deleted messages on server");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Skips push handling unless the user device key is kept
        if (!MakeShiftApp.instance.getSharedPreferences("ca.zalvorio.makeshift", 0).getBoolean("keep user device key", false)) return;
        AppLog.info(LOG_TAG, "Saw push: " + remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        if (data != null) {
            // Sends the data to the worker
            OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                    .setInputData(new Data.Builder()
                                    .putString("NOTIFICATION_DATA", JSONObjectInstrumentation.toString(new JSONObject(data)))
                                    .build()).build();
            // Work is enqueued as unique work named by the message id with KEEP, so a second
            // push with the same name is ignored while the first is still pending. requireNonNull
            // throws if that name is null.
            WorkManager.getInstance(MakeShiftApp.instance)
                    .enqueueUniqueWork(Objects.requireNonNull(remoteMessage.getMessageId()),
                            ExistingWorkPolicy.KEEP, work);
        } else {
            // Unable to extract data payload from the message
            AppLog.warn(LOG_TAG, "Unable to extract data from RemoteMessage: " + remoteMessage);
        }
    }

    @Override
    public void onNewToken(String s) {
        Log.d(LOG_TAG, "Refreshed firebase id token");
        // The token is saved first, so it is kept even when no user is signed in; it is sent to
        // the server only when currentUserId is set.
        AppUtils.getPermanentPrefs().edit().putString("firebase id key", s).apply();
        if (MakeShiftApp.instance.currentUserId != null) {
            BaseAuthTask updateFirebaseKey = new BaseAuthTask(s);
            updateFirebaseKey.fetchUser();
        }
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        AppLog.error(LOG_TAG, "Send error: " + s, e);
    }
}
