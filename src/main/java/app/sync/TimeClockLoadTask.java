/*
 * Subclasses call execute, which registers through RequestErrorHandler and queues the punches
 * request. The callback then replaces the stored punch and break, stores the shift, and writes the
 * shift and waiver ids to the default preferences. Every failure, an HTTP error status or a
 * network failure, goes through handleError, which runs the base handling and then onFailed.
 * Success calls finishRequest and then onLoaded.
 */
package app.sync;

import android.content.SharedPreferences;

import app.network.ApiClientFactory;
import app.request.RequestErrorHandler;
import app.roster.util.AppLog;
import app.roster.util.AppUtils;

import ca.zalvorio.makeshift.api.calls.gettimeclockshift.TimeClockShiftResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.DaoSession;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.TimeClockBreakPunch;
import ca.zalvorio.makeshift.data.TimeClockPunch;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Loads the time clock (GET api/v3/punches): the open punch, the shift to punch for, the open break
 * and the latest meal-break waiver, and mirrors them into the local store and preferences.
 * onLoaded runs once they are stored, onFailed after any error.
 */
public abstract class TimeClockLoadTask extends RequestErrorHandler {
    private static final String TAG = "P2.a";

    private Callback callback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            // A non-2xx status is turned into an HttpException so it takes the same error path as
            // a network failure.
            if (!response.isSuccessful()) {
                handleError(new HttpException(response));
                return;
            }
            TimeClockShiftResponseBody body = (TimeClockShiftResponseBody) response.body();
            DaoSession daoSession = MakeShiftApp.instance.daoSession;
            SharedPreferences prefs = AppUtils.getDefaultPrefs();

            // The open punch; an empty object means clocked out.
            daoSession.getTimeClockPunchDao().deleteAll();
            // The old punch rows were just cleared, so an empty or missing punch object leaves
            // none, which is the clocked-out state.
            JsonNode punchNode = body.getPunchNode();
            if (punchNode != null && punchNode.size() > 0) {
                // A fresh ObjectMapper maps the raw JSON node onto the entity.
                TimeClockPunch punch = new ObjectMapper().convertValue(punchNode, TimeClockPunch.class);
                daoSession.getTimeClockPunchDao().insertOrReplace(punch);
                prefs.edit().putBoolean("time clock eligible for transfer", punch.getEligibleForTransfer()).commit();
            }

            // The shift the punch belongs to, or the next one to clock in for.
            GalveRio shift = body.getGalveRio();
            if (shift != null && shift.getId() != null) {
                // The derived start, end, date and break strings are computed before the insert so
                // the stored row carries them.
                shift.calculateStartAndEndTimes();
                shift.formateDateStrings();
                shift.createBreaksString();
                daoSession.getGalveRioDao().insertOrReplace(shift);
                prefs.edit().putLong("time clock shift id", shift.getId()).commit();
            } else {
                // 0 marks that there is no time clock shift.
                prefs.edit().putLong("time clock shift id", 0L).commit();
            }

            // Only a break that has not ended is kept as the active one.
            daoSession.getTimeClockBreakPunchDao().deleteAll();
            TimeClockBreakPunch breakPunch = body.getLastTimeClockBreakPunch();
            // A break with an end time is finished, so it is dropped rather than kept as active.
            if (breakPunch != null && breakPunch.getEndsAt() == null) {
                daoSession.getTimeClockBreakPunchDao().insertOrReplace(breakPunch);
            }

            // 0 stands for no waiver, the same convention as the shift id.
            long waiverId = body.getMealBreakWaiver() != null ? body.getMealBreakWaiver().getId() : 0L;
            // commit writes synchronously, so every value is stored before onLoaded runs.
            prefs.edit().putLong("time clock waiver id", waiverId).commit();

            finishRequest();
            onLoaded();
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            AppLog.error(TAG, "error from retrofit " + t, t);
            handleError(t);
        }
    };

    public void execute() {
        registerReceiver();
        ApiClientFactory.getApi().getTimeClockShifts().enqueue(callback);
    }

    @Override
    protected void handleError(Throwable e) {
        super.handleError(e);
        onFailed();
    }

    protected void onLoaded() {
    }

    protected void onFailed() {
    }
}
