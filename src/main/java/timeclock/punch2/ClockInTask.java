/*
 * Sends a clock-in request through Retrofit and, on success, replaces the locally stored punch and
 * the time-clock flags in the default preferences with what the server returned. clockIn registers
 * the receiver, builds a ClockInRequest from the values given to the constructor and enqueues it
 * with the callback. Failed HTTP responses and transport errors both go to handleError. A
 * processed success calls finishRequest and then onRetryRequired.
 */
package timeclock.punch2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;

import android.content.SharedPreferences;

import ca.zalvorio.makeshift.api.calls.clockin.ClockInResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.MealBreakWaiverEligibility;
import ca.zalvorio.makeshift.data.TimeClockPunch;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import de.greenrobot.dao.AbstractDao;

import retrofit2.HttpException;

import app.roster.util.AppLog;
import app.roster.util.AppUtils;

public abstract class ClockInTask extends RequestErrorHandler {
    private static final String TAG = "T2.a";
    /**
     * Created once in the constructor, so every clockIn call on the same task reports through this
     * one handler.
     */
    private Callback callback;
    private long departmentId;
    private Long jobSiteId;
    private Long positionId;
    private String photoUrl;

    public ClockInTask(long departmentId, Long jobSiteId, Long positionId, String photoUrl) {
        this.callback = new Callback() {
            @Override // retrofit2.Callback
            public void onResponse(Call call, Response response) {
                // Non-2xx responses are wrapped in HttpException and sent down the same error path
                // as network failures, leaving local state untouched.
                if (!response.isSuccessful()) {
                    ClockInTask.this.handleError(new HttpException(response));
                    return;
                }
                JsonNode punchNode = ((ClockInResponseBody) response.body()).getPunchNode();
                AbstractDao timeClockPunchDao = MakeShiftApp.instance.daoSession.getTimeClockPunchDao();
                // Stored punches are deleted before the response is parsed, so a successful
                // response without a punch leaves the table empty.
                timeClockPunchDao.deleteAll();
                SharedPreferences defaultPrefs = AppUtils.getDefaultPrefs();
                // The three flags are reset to false first, so values from an earlier punch do not
                // survive when the new punch or its waiver data is missing.
                defaultPrefs.edit().putBoolean("time clock waiver eligible first", false).commit();
                defaultPrefs.edit().putBoolean("time clock waiver eligible second", false).commit();
                defaultPrefs.edit().putBoolean("time clock eligible for transfer", false).commit();
                ObjectMapper objectMapper = new ObjectMapper();
                // A missing or empty punch node yields no punch; size() is zero for an empty JSON
                // object, so {} is handled the same as null.
                TimeClockPunch timeClockPunch = (punchNode == null || punchNode.size() == 0) ? null : (TimeClockPunch) objectMapper.convertValue(punchNode, TimeClockPunch.class);
                if (timeClockPunch != null) {
                    timeClockPunchDao.insertOrReplace(timeClockPunch);
                    MealBreakWaiverEligibility mealBreakWaiverEligibility = timeClockPunch.getMealBreakWaiverEligibility();
                    // Without waiver eligibility data, the two waiver flags stay false while the
                    // two break date strings keep whatever was stored before.
                    if (mealBreakWaiverEligibility != null) {
                        defaultPrefs.edit().putBoolean("time clock waiver eligible first", mealBreakWaiverEligibility.getFirstWaiver().getEligible()).commit();
                        defaultPrefs.edit().putBoolean("time clock waiver eligible second", mealBreakWaiverEligibility.getSecondWaiver().getEligible()).commit();
                        defaultPrefs.edit().putString("time clock waiver break date first", mealBreakWaiverEligibility.getFirstWaiver().getRequestDeadline()).commit();
                        defaultPrefs.edit().putString("time clock waiver break date second", mealBreakWaiverEligibility.getSecondWaiver().getRequestDeadline()).commit();
                    }
                    defaultPrefs.edit().putBoolean("time clock eligible for transfer", timeClockPunch.getEligibleForTransfer()).commit();
                }
                // Reached only after a successful response has been processed; both error paths go
                // to handleError instead.
                ClockInTask.this.finishRequest();
                ClockInTask.this.onRetryRequired();
            }

            @Override // retrofit2.Callback
            public void onFailure(Call call, Throwable th) {
                // Transport and response conversion failures are logged under the tag and then
                // handled the same way as an HTTP error.
                AppLog.error(ClockInTask.getTag(), "error from retrofit " + th, th);
                ClockInTask.this.handleError(th);
            }
        };
        this.departmentId = departmentId;
        this.jobSiteId = jobSiteId;
        this.positionId = positionId;
        this.photoUrl = photoUrl;
    }

    static String getTag() {
        return TAG;
    }

    public void clockIn() {
        // Registers the receiver before the request is enqueued, so registration always comes
        // before the asynchronous callback.
        registerReceiver();
        // enqueue runs the request asynchronously, so the callback, not this method, reports the
        // outcome.
        ApiClientFactory.getApi().clockIn(new ClockInRequest(this.departmentId, this.jobSiteId, this.positionId, this.photoUrl)).enqueue(this.callback);
    }
}
