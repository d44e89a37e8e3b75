/*
 * Sends the start-break call for a punch through the legacy client, using its own Retrofit
 * callback. A successful body replaces the stored break punch, then finishRequest and onSuccess
 * run; HTTP errors and network failures go to handleError. onSuccess shows a toast with the
 * current time in the clock's time zone.
 */
package app.breaks;

import android.content.Context;
import android.widget.Toast;

import app.network.ApiClientFactory;
import app.request.RequestErrorHandler;
import app.roster.util.AppLog;
import app.roster.util.AppUtils;
import app.roster.util.CalendarClock;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.api.calls.breakclockin.BreakClockInResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.TimeClockBreakPunch;
import ca.zalvorio.makeshift.data.TimeClockPunch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Starts a break on the open punch (POST api/v3/punches/{id}/start_break) and stores the returned
 * break punch as the active one. onSuccess runs after it is stored.
 */
public abstract class BreakStartTask extends RequestErrorHandler {
    private static final String TAG = "V2.a";
    private TimeClockPunch punch;
    private Context context;
    private CalendarClock clock;

    /**
     * This is a raw Callback, so the response body is cast to BreakClockInResponseBody by hand.
     */
    private Callback callback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            if (response.isSuccessful()) {
                TimeClockBreakPunch breakPunch = ((BreakClockInResponseBody) response.body()).getTimeClockBreakPunch();
                // Only one break punch is kept: the open one.
                MakeShiftApp.instance.daoSession.getTimeClockBreakPunchDao().deleteAll();
                // A null break punch in the body leaves the table empty after the deleteAll above.
                if (breakPunch != null) {
                    MakeShiftApp.instance.daoSession.getTimeClockBreakPunchDao().insertOrReplace(breakPunch);
                }
                // finishRequest is called before onSuccess, so the base handler's finishing step
                // always comes first.
                finishRequest();
                onSuccess();
            } else {
                // A non-2xx status is wrapped in HttpException so it takes the same error path as
                // a network failure.
                handleError(new HttpException(response));
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            AppLog.error(TAG, "error from retrofit " + t, t);
            handleError(t);
        }
    };

    public BreakStartTask(TimeClockPunch punch, Context context, CalendarClock clock) {
        this.punch = punch;
        this.context = context;
        this.clock = clock;
    }

    public void submit() {
        registerReceiver();
        ApiClientFactory.getApi().startBreak(punch.getId()).enqueue(callback);
    }

    protected void onSuccess() {
        // With a null context no toast is shown; the stored break is unaffected.
        if (context != null) {
            Toast.makeText(context, context.getString(R.string.break_punch_success, AppUtils.formatTime(new java.util.Date(), clock.getTimeZoneId())), Toast.LENGTH_SHORT).show();
        }
    }
}
