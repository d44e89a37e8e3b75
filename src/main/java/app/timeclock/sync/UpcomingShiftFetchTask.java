/*
 * Fetches the upcoming shift and caches its id, department id, job site id, position and start and
 * end times in default prefs. When the server returns no shift, or a shift without an id, every
 * one of these keys is reset. After a successful reply, finishRequest and then onRetryRequired run
 * whether or not a shift was found. Errors go to the inherited handleError.
 */
package app.timeclock.sync;

import app.network.ApiClientFactory;
import app.request.RequestErrorHandler;
import app.roster.util.AppLog;
import app.roster.util.AppUtils;

import android.content.SharedPreferences;

import ca.zalvorio.makeshift.data.UpcomingShiftResponseBody;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class UpcomingShiftFetchTask extends RequestErrorHandler {

    private static final String tag = "B3.g";

    private Callback responseCallback = new Callback() {

        @Override
        public void onResponse(Call call, Response response) {
            if (response.isSuccessful()) {
                UpcomingShiftResponseBody.UpcomingShift upcomingShift =
                    ((UpcomingShiftResponseBody)response.body()).getUpcomingShift();
                SharedPreferences prefs = AppUtils.getDefaultPrefs();
                // A shift with a null id is treated the same as no shift at all.
                if (upcomingShift != null && upcomingShift.getId() != null) {
                    // Each key is written and committed through its own editor, one after another,
                    // rather than in a single batch.
                    prefs.edit().putLong("time clock shift id", upcomingShift.getId()).commit();
                    // A null department or job site id is stored as 0, as for no shift.
                    prefs.edit().putLong("time clock shift department id", upcomingShift.getDepartmentId() == null ? 0L : upcomingShift.getDepartmentId()).commit();
                    prefs.edit().putLong("time clock shift job site id", upcomingShift.getJobSiteId() == null ? 0L : upcomingShift.getJobSiteId()).commit();
                    prefs.edit().putString("time clock shift position", upcomingShift.getPosition()).commit();
                    prefs.edit().putString("time clock shift start time", upcomingShift.getStartTime()).commit();
                    prefs.edit().putString("time clock shift end time", upcomingShift.getEndTime()).commit();
                } else {
                    // An id of 0 and null position and time strings together mark "no upcoming
                    // shift".
                    prefs.edit().putLong("time clock shift id", 0L).commit();
                    prefs.edit().putLong("time clock shift department id", 0L).commit();
                    prefs.edit().putLong("time clock shift job site id", 0L).commit();
                    prefs.edit().putString("time clock shift position", null).commit();
                    prefs.edit().putString("time clock shift start time", null).commit();
                    prefs.edit().putString("time clock shift end time", null).commit();
                }
                finishRequest();
                onRetryRequired();
            } else {
                try {
                    // The error body is reduced to its extracted message before being passed to
                    // handleError. If reading the body throws an IOException, it is rethrown
                    // unchecked on the callback thread.
                    handleError(new Exception(extractErrorMessage(response.errorBody().string())));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            AppLog.error(tag, "error from retrofit " + t);
            handleError(t);
        }
    };

    public UpcomingShiftFetchTask() {
    }

    /**
     * Registers the receiver before enqueueing, so it exists before any reply arrives.
     */
    public void fetch() {
        registerReceiver();
        ApiClientFactory.getJsonApiClient().getUpcomingShift().enqueue(responseCallback);
    }
}
