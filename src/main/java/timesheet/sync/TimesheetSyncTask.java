/*
 * Downloads timesheet data with Retrofit and mirrors it into the local database. subscribeCallback
 * enqueues the request. On success, the shared callback merges locations and stamps each punch
 * with the id of the timesheet listing it. It then replaces the timesheet, punch and break-punch
 * tables with the response and calls finishRequest and onRetryRequired. An unsuccessful response
 * or a transport failure goes to handleError instead.
 */
package timesheet.sync;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;

import android.util.LongSparseArray;

import ca.zalvorio.makeshift.api.calls.gettimesheets.TimesheetsResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.DaoSession;
import ca.zalvorio.makeshift.data.Punch;
import ca.zalvorio.makeshift.data.Timesheet;

import java.util.Iterator;
import java.util.List;

import retrofit2.HttpException;

import app.roster.util.AppLog;

public abstract class TimesheetSyncTask extends RequestErrorHandler {

    private static final String TAG = "a";

    private Callback callback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            if (response.isSuccessful()) {

                TimesheetsResponseBody body = (TimesheetsResponseBody) response.body();
                List locations = body.getLocations();
                List timesheets = body.getTimesheets();
                List punches = body.getPunches();
                List breakPunches = body.getBreakPunches();

                DaoSession daoSession = MakeShiftApp.instance.daoSession;

                // Locations are inserted or replaced without deleting first, so stored ones
                // missing from the response remain, whereas timesheets are cleared and reloaded so
                // the table matches the response.
                daoSession.getLocationDao().insertOrReplaceInTx(locations);
                daoSession.getTimesheetDao().deleteAll();
                daoSession.getTimesheetDao().insertOrReplaceInTx(timesheets);

                // Indexes punches by id so each timesheet's punch ids resolve by lookup instead of
                // scanning the list.
                LongSparseArray<Punch> sparseArray = new LongSparseArray<Punch>();
                if (punches != null && punches.size() > 0) {
                    Iterator iterator = punches.iterator();
                    while (iterator.hasNext()) {
                        Punch punch = (Punch) iterator.next();
                        sparseArray.put(punch.getId(), punch);
                    }
                }

                // Punch ids without a matching punch are written to this throwaway instance
                Punch temPunch = new Punch();
                if (timesheets != null && timesheets.size() > 0) {
                    Iterator iterator = timesheets.iterator();
                    while (iterator.hasNext()) {
                        Timesheet timesheet = (Timesheet) iterator.next();
                        long[] punchIds = timesheet.getPunchIds();
                        // Map values are the same objects as in the punches list, so this stamping
                        // must precede the punch insert below to be stored. For example, timesheet
                        // 7 listing punch ids 3 and 5 gives both punches timesheet id 7; a punch
                        // listed by two timesheets keeps the later one.
                        if (punchIds != null && punchIds.length > 0) {
                            for (int i = 0; i < punchIds.length; i++) {
                                long punchId = punchIds[i];
                                ((Punch) sparseArray.get(punchId, temPunch)).setTimesheetId(timesheet.getId());
                            }
                        }
                    }
                }

                // Punches and break punches follow the same clear-then-insert pattern as
                // timesheets.
                daoSession.getPunchDao().deleteAll();
                daoSession.getPunchDao().insertOrReplaceInTx(punches);
                daoSession.getBreakPunchDao().deleteAll();
                daoSession.getBreakPunchDao().insertOrReplaceInTx(breakPunches);

                finishRequest();
                onRetryRequired();
            } else {
                handleError(new HttpException(response));
            }
        }

        @Override
        public void onFailure(Call call, Throwable throwable) {
            AppLog.error(getTag(), "error from retrofit " + throwable, throwable);
            handleError(throwable);
        }
    };

    public void subscribeCallback() {
        // enqueue returns at once; results arrive later through the callback, and each call sends
        // a new request.
        Call call = ApiClientFactory.getApi().getTimesheets();
        call.enqueue(callback);
    }

    static String getTag() {
        return TAG;
    }
}
