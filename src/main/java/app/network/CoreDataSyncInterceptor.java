package app.network;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ca.zalvorio.makeshift.core.MakeShiftApp;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import app.calendar3.MonthLoader;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.roster.util.AppLog;
import app.roster.util.AppUtils;

import app.session.BaseAuthTask;
import app.availability4.AvailabilityFetcher;
import sync.AbstractSync;
import app.advertisements.ShiftAdsLoader;
import unavailability2.UnavailabilitiesLoader;

/**
 * This interceptor downloads new core data when a response's 'user_updated_at' value is newer
 * than the stored one.
 */
public class CoreDataSyncInterceptor implements Interceptor {

    private final static String logTag = "L2.f";

    /**
     * Static so all instances share it; it lets responses that arrive during a download skip the
     * sync check.
     */
    private static AtomicBoolean isDownloadingCoreData = new AtomicBoolean(false);

    /**
     * Returns false only when a needed download failed; the stored value then stays old, so a
     * later response tries again.
     */
    private boolean checkUserUpdatedAt(final int userUpdatedAt) {
        final SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(MakeShiftApp.instance);
        int prevUpdatedAt = prefs.getInt("user updated at key", 0);

        // 0 is the default value for this key. In this case, don't download the core data.
        if (userUpdatedAt > prevUpdatedAt && prevUpdatedAt != 0) {
            AppLog.logWarning(logTag, "Core data out of sync");

            final boolean downloadResult = downloadCoreData();
            if (downloadResult) {
                // Saved only on success, and commit writes at once before the broadcast goes out.
                prefs.edit().putInt("user updated at key", userUpdatedAt).commit();

                // Notify the rest of the app that core data was downloaded.
                LocalBroadcastManager.getInstance(MakeShiftApp.instance)
                        .sendBroadcast(new Intent("core_data_downloaded"));
            }

            return downloadResult;
        }

        // Get the 1st reading of the user updated at. This will be used in subsequent calls to see if
        // core data needs to be downloaded.
        if (prevUpdatedAt == 0) {
            // Only a first nonzero reading is saved, since 0 leaves the stored value at its
            // default.
            prefs.edit().putInt("user updated at key", userUpdatedAt).commit();
        }

        return true; // No need to download core data.
    }

    /**
     * Blocks the calling network thread while every sync runs.
     */
    private boolean downloadCoreData() {
        // Set before any fetch starts, so responses from the fetches below skip the check.
        isDownloadingCoreData.set(true);

        // Get the time range of the data to download.
        final Calendar rangeStartCal = AppUtils.currentUtcCalendar();
        MonthLoader.normalizeToMonthStart(rangeStartCal);
        final Calendar rangeEndCal = (Calendar) rangeStartCal.clone();
        // Adding 0 months leaves the start at the beginning of the current UTC month.
        rangeStartCal.add(Calendar.MONTH, 0);
        // For example, a start of the first of March gives an end of the first of March a year
        // later.
        rangeEndCal.add(Calendar.MONTH, 12);
        Date startDate = rangeStartCal.getTime();
        Date endDate = rangeEndCal.getTime();

        // Download authorized data.
        final boolean result = new BaseAuthTask().fetchUserSync()
                && new AvailabilityFetcher().fetchAvailabilitySync(startDate, endDate)
                && new AbstractSync().fetchShiftsSync(startDate, endDate)
                && new ShiftAdsLoader().syncAdvertisements()
                && new UnavailabilitiesLoader(startDate, endDate).fetchUnavailabilitiesSync();

        // Not reset if a fetch throws, which would leave later checks skipped.
        isDownloadingCoreData.set(false);

        return result;
    }

    // Json response body may contain a 'user_updated_at' field.
    // If not, 0 is returned.
    private int parseUserUpdatedAt(final String responseBodyString) {
        int result = 0;

        try {
            JSONObject json = new JSONObject(responseBodyString);
            // Missing or null fields leave 0, which means no sync.
            if (!json.isNull("user_updated_at")) {
                result = json.getInt("user_updated_at");
            }
        } catch (JSONException e) {
            AppLog.logDebug(logTag, e.getLocalizedMessage());
        }

        return result;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Response response = chain.proceed(chain.request());

        // Responses without a body are passed through unchanged.
        final ResponseBody originalResponseBody = response.body();
        if (originalResponseBody == null) {
            return response;
        }

        final MediaType contentType = originalResponseBody.contentType();

        // The body can be read only once, so the string is kept and put into a new body.
        String bodyString = originalResponseBody.string();

        // Check if the sync is necessary.
        boolean result;
        if (!isDownloadingCoreData.get()) {
            result = checkUserUpdatedAt(parseUserUpdatedAt(bodyString));
        } else {
            // Don't do another sync if downloading is already happening.
            result = true;
        }

        final ResponseBody newResponseBody;
        final Response.Builder newResponseBuilder;
        if (result) {
            // Create a dup of the byte stream.
            newResponseBody = ResponseBody.create(contentType, bodyString);
            newResponseBuilder = response.newBuilder();
        } else {
            // Notify the app that core data could not be downloaded.
            MediaType mediaType = MediaType.parse("application/json");
            bodyString = "{\"error_message\": \"Core data download has failed.\"}";
            newResponseBody = ResponseBody.create(mediaType, bodyString);
            // The real response is replaced with a 406 and an error body, so callers see a failed
            // request.
            newResponseBuilder = response.newBuilder().code(406);
        }

        return OkHttp3Instrumentation.body(newResponseBuilder, newResponseBody)
                .build();
    }
}
