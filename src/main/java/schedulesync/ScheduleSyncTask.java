/*
 * Creates a schedule share through a dialog request handler. start registers the handler's
 * receiver, then enqueues the create call with one shared callback field. A successful response
 * stores the returned share, finishes the request and calls onRetryRequired. Any other status
 * becomes an HttpException for handleError. Transport failures are logged under TAG before going
 * to the same handler.
 */
package schedulesync;

import android.app.Activity;

import app.network.ApiClientFactory;
import app.request.DialogRequestHandler;
import app.roster.util.AppLog;
import app.scheduleshare.ScheduleShareRequestBody;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.api.calls.createscheduleshare.CreateScheduleShareResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Shares the user's schedule with an email address (POST api/v3/schedule_shares) and stores the
 * new share; the settings screen adds its row from onRetryRequired.
 */
public class ScheduleSyncTask extends DialogRequestHandler {
    private static final String TAG = "schedulesync.ScheduleSyncTask";

    private final String email;

    private final Callback<CreateScheduleShareResponseBody> callback = new Callback<CreateScheduleShareResponseBody>() {
        @Override
        public void onResponse(Call<CreateScheduleShareResponseBody> call, Response<CreateScheduleShareResponseBody> response) {
            if (response.isSuccessful()) {
                // insertOrReplace overwrites a share already stored under the same key instead of
                // adding a second row.
                MakeShiftApp.instance.daoSession.getScheduleShareDao().insertOrReplace(response.body().getScheduleShare());
                // The share is stored before finishRequest and onRetryRequired run, so the row
                // already exists when the screen reacts.
                finishRequest();
                onRetryRequired();
            } else {
                handleError(new HttpException(response));
            }
        }

        @Override
        public void onFailure(Call<CreateScheduleShareResponseBody> call, Throwable t) {
            AppLog.error(TAG, "error from retrofit " + t, t);
            handleError(t);
        }
    };

    public ScheduleSyncTask(String email, Activity activity) {
        super(activity.getString(R.string.dlg_add_share_title), activity);
        this.email = email;
    }

    public void start() {
        registerReceiver();
        ApiClientFactory.getApi().createScheduleShare(new ScheduleShareRequestBody(email)).enqueue(callback);
    }
}
