/*
 * Sends a stored time-clock punch, with an optional photo URL, to the API and reacts to the
 * result. upload registers the receiver first and then enqueues a Retrofit call on this callback.
 * On success the callback clears the local punch table, finishes the request and calls
 * onRetryRequired. Non-2xx responses and transport failures both go to handleError.
 */
package app.punch;

import app.network.ApiClientFactory;
import app.request.RequestErrorHandler;
import app.roster.util.AppLog;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.TimeClockPunch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class PunchSubmitTask extends RequestErrorHandler {
    private static final String TAG = "U2.a";
    private TimeClockPunch punch;
    private String photoUrl;

    public PunchSubmitTask(TimeClockPunch timeClockPunch, String photoUrl) {
        this.punch = timeClockPunch;
        this.photoUrl = photoUrl;
    }

    private Callback callback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            if (response.isSuccessful()) {
                // deleteAll removes every stored punch, not only the one just sent.
                MakeShiftApp.instance.daoSession.getTimeClockPunchDao().deleteAll();
                finishRequest();
                PunchSubmitTask.this.onRetryRequired();
            } else {
                handleError(new HttpException(response));
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            AppLog.error(TAG, "error from retrofit "+t, t);
            handleError(t);
        }
    };

    public void upload() {
        registerReceiver();
        Call call = ApiClientFactory.getApi().updatePunch(punch.getId(), new PunchPayload(photoUrl));
        call.enqueue(callback);
    }
}
