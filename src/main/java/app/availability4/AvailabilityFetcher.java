/*
 * Fetches availabilities for a date range from the API and stores the response for that range,
 * either queued through fetchAvailability or blocking through fetchAvailabilitySync. Both entry
 * points keep the caller's array in the shared dates field and widen it in place with
 * normalizeDates. They then send starts_at and ends_at in epoch seconds, built by
 * buildQueryParams. On a queued success the body is persisted, the inherited finishRequest and
 * onRetryRequired hooks run, and USER_DATA_CHANGED fires; failed responses and transport errors go
 * through the shared callback to handleError. The blocking path reports the outcome as a boolean
 * and only logs IOExceptions.
 */
package app.availability4;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiClientFactory;
import app.request.RequestErrorHandler;

import ca.zalvorio.makeshift.api.calls.getavailabilities.AvailabilitiesResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.GlobalObservables;
import ca.zalvorio.makeshift.data.Location;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

import app.roster.util.AppLog;
import app.roster.util.AppUtils;

public class AvailabilityFetcher extends RequestErrorHandler {

    private static final String TAG = "j3.a";

    /**
     * Start and end of the last requested range, normalized in place; a queued fetch persists the
     * range it captured when it was started.
     */
    private Date[] dates;

    /**
     * Shared handler that the queued fetch delegates to for unsuccessful responses and transport
     * failures, so both end in the inherited handleError. Its success branch reads the dates field
     * when the response arrives, not a captured range.
     */
    private Callback<AvailabilitiesResponseBody> callback = new Callback<AvailabilitiesResponseBody>() {
        @Override
        public void onResponse(Call<AvailabilitiesResponseBody> call, Response<AvailabilitiesResponseBody> response) {
            if (response.isSuccessful()) {
                ((AvailabilitiesResponseBody) response.body()).persist(dates[0], dates[1]);

                finishRequest();
                onRetryRequired();

                // Fired only after persist, so any listener that reloads on this signal reads the
                // newly stored availabilities.
                GlobalObservables.USER_DATA_CHANGED.changed();
            } else {
                // Wraps the unsuccessful response in retrofit's HttpException so handleError
                // receives a Throwable, exactly as it does for transport failures.
                handleError(new HttpException(response));
            }
        }

        @Override
        public void onFailure(Call<AvailabilitiesResponseBody> call, Throwable throwable) {
            AppLog.error(TAG, "error from retrofit " + throwable, throwable);
            handleError(throwable);
        }
    };

    /**
     * Takes each bound's wall-clock fields as read in the default calendar's zone and re-reads
     * them in the time zone of the first stored Location. Example: a start normalized to 23:59:59
     * in UTC, re-read in a zone five hours behind UTC, lands 18000 seconds later, and starts_at
     * grows by that much. Both bounds become epoch-second strings in a raw map.
     */
    private Map buildQueryParams(Date... dates) {
        List<Location> locationDbList = MakeShiftApp.instance.daoSession.getLocationDao().loadAll();

        Calendar utcCalendar = AppUtils.currentUtcCalendar();
        TimeZone timeZone = utcCalendar.getTimeZone();
        // Keeps the calendar's own zone when the location list is null or empty; only the first
        // location is ever consulted.
        if (locationDbList != null && locationDbList.size() > 0) {
            timeZone = TimeZone.getTimeZone(locationDbList.get(0).getTimeZone());
        }

        // Keep the wall-clock fields but read them in the first location's time zone
        utcCalendar.setTime(dates[0]);
        int year1 = utcCalendar.get(Calendar.YEAR);
        int month1 = utcCalendar.get(Calendar.MONTH);
        int day1 = utcCalendar.get(Calendar.DAY_OF_MONTH);
        int hour1 = utcCalendar.get(Calendar.HOUR_OF_DAY);
        int minute1 = utcCalendar.get(Calendar.MINUTE);
        int sec1 = utcCalendar.get(Calendar.SECOND);
        // The zone is switched after the fields are read and before set, so set interprets the
        // same fields in the new zone; reading the fields after the switch would leave the instant
        // unchanged.
        utcCalendar.setTimeZone(timeZone);
        utcCalendar.set(year1, month1, day1, hour1, minute1, sec1);

        Date fromDate = utcCalendar.getTime();

        // A fresh calendar is needed because utcCalendar already carries the location zone;
        // reusing it would read the end's fields in that zone instead of the default one.
        Calendar utcCalendar2 = AppUtils.currentUtcCalendar();
        utcCalendar2.setTime(dates[1]);
        int year2 = utcCalendar2.get(Calendar.YEAR);
        int month2 = utcCalendar2.get(Calendar.MONTH);
        int day2 = utcCalendar2.get(Calendar.DAY_OF_MONTH);
        int hour2 = utcCalendar2.get(Calendar.HOUR_OF_DAY);
        int minute2 = utcCalendar2.get(Calendar.MINUTE);
        int sec2 = utcCalendar2.get(Calendar.SECOND);
        utcCalendar2.setTimeZone(timeZone);
        utcCalendar2.set(year2, month2, day2, hour2, minute2, sec2);

        Date toDate = utcCalendar2.getTime();

        HashMap params = new HashMap();
        // toSeconds truncates, so any milliseconds left on the instant are dropped from the
        // parameter.
        params.put("starts_at", String.valueOf(TimeUnit.MILLISECONDS.toSeconds(fromDate.getTime())));
        params.put("ends_at", String.valueOf(TimeUnit.MILLISECONDS.toSeconds(toDate.getTime())));

        return params;
    }

    // Start one second before the first day, end at the last second of the last day
    private void normalizeDates() {
        Calendar calendar = AppUtils.currentUtcCalendar();
        calendar.setTime(dates[0]);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, day, 0, 0, 0);
        // Example: a start at 14:30 on some day becomes 23:59:59 of the day before, as computed in
        // the default calendar's zone.
        calendar.add(Calendar.SECOND, -1);

        dates[0] = calendar.getTime();

        calendar.setTime(dates[1]);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, day, 0, 0, 0);
        // Midnight plus one day minus one second: an end at 09:00 becomes 23:59:59 of that same
        // day.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.SECOND, -1);

        dates[1] = calendar.getTime();
    }

    @Override
    protected void onReloadStart() {
        GlobalObservables.USER_DATA_CHANGED.changed();
    }

    public void fetchAvailability(Date... dates) {
        // With fewer than two dates it only logs a warning and sends nothing; entries after the
        // second are ignored.
        if (dates.length < 2) {
            AppLog.warn(TAG, "get availability request is missing one or both date params");
            return;
        }

        // The field holds the caller's own array, so normalizeDates replaces the caller's first
        // two elements too.
        this.dates = dates;

        normalizeDates();

        final Date start = dates[0];
        final Date end = dates[1];

        Call<AvailabilitiesResponseBody> call = ApiClientFactory.getApi()
                .getAvailabilities(buildQueryParams(dates));
        call.enqueue(new Callback<AvailabilitiesResponseBody>() {
            @Override
            public void onResponse(Call<AvailabilitiesResponseBody> c, Response<AvailabilitiesResponseBody> response) {
                if (response.isSuccessful()) {
                    ((AvailabilitiesResponseBody) response.body()).persist(start, end);
                    finishRequest();
                    onRetryRequired();
                    GlobalObservables.USER_DATA_CHANGED.changed();
                } else {
                    // Unsuccessful responses are passed to the shared callback, which turns them
                    // into an HttpException for handleError.
                    callback.onResponse(c, response);
                }
            }

            @Override
            public void onFailure(Call<AvailabilitiesResponseBody> c, Throwable throwable) {
                callback.onFailure(c, throwable);
            }
        });
    }

    /**
     * Blocks on call.execute and returns true only when the response is successful and has been
     * persisted. An unsuccessful response returns false without logging. Unlike the queued path,
     * this one neither calls finishRequest nor fires USER_DATA_CHANGED. IOExceptions are logged
     * and give false; any other exception propagates to the caller.
     */
    public boolean fetchAvailabilitySync(Date... dates) {
        if (dates.length < 2) {
            AppLog.warn(TAG, "get availability request is missing one or both date params");
            return false;
        }

        this.dates = dates;

        normalizeDates();

        boolean success = false;

        try {
            Call<AvailabilitiesResponseBody> call = ApiClientFactory.getApi()
                    .getAvailabilities(buildQueryParams(dates));
            Response<AvailabilitiesResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                ((AvailabilitiesResponseBody) response.body()).persist(dates[0], dates[1]);

                success = true;
            }
        } catch (IOException ex) {
            AppLog.error(TAG, "error from retrofit " + ex, ex);
        }

        return success;
    }
}
