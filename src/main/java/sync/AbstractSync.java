/*
 * Chains two asynchronous requests through one instance. syncRange saves the range, registers the
 * receiver and enqueues the shifts call. That callback stores the shifts and only then enqueues
 * the time-off call, whose callback stores the time off and finishes the request. A non-2xx
 * response or a transport failure at either step goes to handleError, and a failed shifts call
 * means time off is never fetched. fetchShiftsSync is a separate blocking path that stores shifts
 * only.
 */
package sync;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;

import app.network.ApiClientFactory;
import app.request.RequestErrorHandler;

import ca.zalvorio.makeshift.api.calls.getshifts.ShiftsResponseBody;
import ca.zalvorio.makeshift.api.calls.getunavailabilities.UnavailabilitiesResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import app.roster.util.AppLog;
import app.roster.util.AppUtils;

/**
 * Fetches the user's scheduled and offered shifts of a range of days (GET api/v3/shifts), then the
 * time off of those days (GET api/v3/unavailables), and stores them, replacing what was stored for
 * those days (ShiftsResponseBody.persist, UnavailabilitiesResponseBody.persist). Screens are told
 * through the "broadcast updated shift data" and "broadcast updated time off data" intents; callers
 * hook in through the RequestErrorHandler hooks (onStart, onBeforeSync, onSuccess, onError, onLoaded).
 */
public class AbstractSync extends RequestErrorHandler {

    private static final String TAG = "sync.AbstractSync";

    /**
     * These fields hold one range per instance: a new sync overwrites them, and both callbacks
     * read them when their response arrives, so overlapping syncs on one instance store under the
     * latest range.
     */
    private Date startDate;
    private Date endDate;

    private final Callback<ShiftsResponseBody> callback = new Callback<ShiftsResponseBody>() {
        @Override
        public void onResponse(Call<ShiftsResponseBody> call, Response<ShiftsResponseBody> response) {
            if (response.isSuccessful()) {
                store(response.body());
                ApiClientFactory.getApi().getUnavailabilities(buildQueryParams(startDate, endDate)).enqueue(timeOffCallback);
            } else {
                // Nothing is stored and no time-off call is made; the status code travels in the
                // HttpException.
                handleError(new HttpException(response));
            }
        }

        @Override
        public void onFailure(Call<ShiftsResponseBody> call, Throwable t) {
            AppLog.error(TAG, "error from retrofit " + t, t);
            handleError(t);
        }
    };

    private final Callback<UnavailabilitiesResponseBody> timeOffCallback = new Callback<UnavailabilitiesResponseBody>() {
        @Override
        public void onResponse(Call<UnavailabilitiesResponseBody> call, Response<UnavailabilitiesResponseBody> response) {
            if (response.isSuccessful()) {
                // A missing body stores nothing, but the broadcast still goes out and the request
                // still finishes.
                if (response.body() != null) {
                    response.body().persist(startDate, endDate);
                }
                LocalBroadcastManager.getInstance(MakeShiftApp.instance).sendBroadcast(new Intent("broadcast updated time off data"));
                finishRequest();
                onRetryRequired();
            } else {
                handleError(new HttpException(response));
            }
        }

        @Override
        public void onFailure(Call<UnavailabilitiesResponseBody> call, Throwable t) {
            AppLog.error(TAG, "error from retrofit " + t, t);
            handleError(t);
        }
    };

    /** The range as [start, end]; the earlier day first. */
    public void syncRange(Date[] dates) {
        // Needs at least two elements; a shorter array throws ArrayIndexOutOfBoundsException.
        syncRange(dates[0], dates[1]);
    }

    /** Fetches and stores the days' shifts and time off, start to end (both included); the answer comes through the hooks. */
    public void syncRange(Date start, Date end) {
        startDate = start;
        endDate = end;
        registerReceiver();
        ApiClientFactory.getApi().getShifts(buildQueryParams(start, end)).enqueue(callback);
    }

    public void sync(Date start, Date end) {
        syncRange(start, end);
    }

    /** The same fetch on the calling thread; true when the shifts were stored. */
    public boolean fetchShiftsSync(Date start, Date end) {
        startDate = start;
        endDate = end;
        try {
            // execute() blocks on the network, so this must run off the main thread; this path
            // registers no receiver and runs no hook.
            Response<ShiftsResponseBody> response = ApiClientFactory.getApi().getShifts(buildQueryParams(start, end)).execute();
            if (response.isSuccessful()) {
                store(response.body());
                return true;
            }
            AppLog.warn(TAG, "shifts request failed: " + response.code());
        } catch (IOException e) {
            AppLog.error(TAG, "error from retrofit " + e, e);
        }
        return false;
    }

    private void store(ShiftsResponseBody body) {
        body.persist(MakeShiftApp.instance, startDate, endDate);
        // Sent after persist returns, so listeners that read the database see the new rows.
        LocalBroadcastManager.getInstance(MakeShiftApp.instance).sendBroadcast(new Intent("broadcast updated shift data"));
    }

    /** The days as UTC calendar dates, e.g. start=2024-05-01&end=2024-05-07. */
    private Map<String, String> buildQueryParams(Date start, Date end) {
        // Days are taken in UTC: a Date at 23:00 in a UTC-5 zone is 04:00 UTC and goes out as the
        // next day's date.
        DateFormat format = AppUtils.createUtcDateFormat("yyyy-MM-dd");
        Map<String, String> params = new HashMap<>();
        params.put("start", format.format(start));
        params.put("end", format.format(end));
        return params;
    }
}
