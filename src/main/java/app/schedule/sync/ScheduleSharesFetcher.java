package app.schedule.sync;

import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ca.zalvorio.makeshift.api.calls.getscheduleshares.ScheduleSharesResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.ScheduleShare;

import de.greenrobot.dao.AbstractDao;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import app.roster.util.AppLog;

/**
 * Subclasses supply finishRequest() and onRetryRequired(); the success path calls them in that
 * order, after the new shares are stored and the flag is set.
 */
public abstract class ScheduleSharesFetcher extends RequestErrorHandler {
    private static final String TAG = "o3.a";

    /**
     * The callback that handles a response from the server after requesting schedule shares.
     * If the response is successful, we save the schedule shares, mark schedule shares as
     * downloaded, finish the request and then call onRetryRequired(). Otherwise we pass the
     * error on to handleError().
     */
    private Callback<ScheduleSharesResponseBody> scheduleSharesCallback = new Callback<ScheduleSharesResponseBody>() {

        // If we receive a response from the server, check if it's successful.
        @Override
        public void onResponse(Call<ScheduleSharesResponseBody> call,
                Response<ScheduleSharesResponseBody> response) {
            if (response.isSuccessful()) {

                // If the response was successful, get the schedule shares from the body of the
                // successful response...
                List<ScheduleShare> scheduleShares = response
                        .body()
                        .getScheduleShares();

                // and replace the stored schedule shares with them.
                AbstractDao scheduleShareDao = MakeShiftApp.instance.daoSession.getScheduleShareDao();
                // The local table is cleared before inserting, so shares the server no longer
                // returns are dropped. An empty list leaves the table empty, yet the downloaded
                // flag is still set.
                scheduleShareDao.deleteAll();
                for (final ScheduleShare scheduleShare : scheduleShares) {
                    // insertOrReplace lets a duplicate key within one response overwrite the
                    // earlier row rather than fail.
                    scheduleShareDao.insertOrReplace(scheduleShare);
                }

                // Record that we have downloaded schedule shares.
                SharedPreferences shardPrefs = PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance);
                // apply() writes asynchronously, so a read straight after may race with the disk
                // write but sees the in-memory value.
                shardPrefs.edit()
                        .putBoolean("HAS_DOWNLOADED_SCHEDULE_SHARES", true)
                        .apply();

                finishRequest();
                // This runs only after finishRequest(), so a retried request starts with the
                // earlier one already closed and the shares already replaced.
                onRetryRequired();
            } else {

                // Report the unsuccessful response as an HTTP error.
                handleError(new HttpException(response));
            }
        }

        // If we fail to receive a response from the server, log the error and report it.
        @Override
        public void onFailure(Call<ScheduleSharesResponseBody> call, Throwable t) {
            // Network and conversion failures both arrive here; non-2xx replies go through
            // onResponse instead.
            AppLog.error(TAG, "error from retrofit " + t, t);
            handleError(t);
        }
    };

    /**
     * Sends an API request to the server requesting the list of schedule shares.
     */
    public void fetchScheduleShares() {
        Call<ScheduleSharesResponseBody> call = ApiClientFactory
                .getApi()
                .getScheduleShares();
        // enqueue returns at once; the callback runs later, and each call to this method starts
        // its own request.
        call.enqueue(scheduleSharesCallback);
    }
}
