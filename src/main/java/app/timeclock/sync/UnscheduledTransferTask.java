/*
 * Sends an unscheduled-transfer request, carrying source, target, shift, department and job site
 * ids plus a note, through the JSON API client. A successful reply replaces every locally stored
 * time clock punch with the returned to-punch, clears the transfer-eligibility flag, and then
 * calls finishRequest followed by onRetryRequired. HTTP errors and network failures both go to the
 * inherited handleError.
 */
package app.timeclock.sync;

import app.network.ApiClientFactory;
import app.request.RequestErrorHandler;
import app.roster.util.AppLog;
import app.roster.util.AppUtils;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.TimeClockPunch;
import ca.zalvorio.makeshift.data.TransferResponseBody;
import ca.zalvorio.makeshift.data.TransferUnscheduledRequestBody;

import de.greenrobot.dao.AbstractDao;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class UnscheduledTransferTask extends RequestErrorHandler {

    private static final String tag = "B3.d";

    private Long sourceId;
    private Long targetId;
    private Long shiftId;
    private Long departmentId;
    private Long jobSiteId;
    private String note;

    /**
     * Built once per task object and used by submit, so each task carries one request's outcome.
     */
    private Callback responseCallback = new Callback() {

        @Override
        public void onResponse(Call call, Response response) {
            if (response.isSuccessful()) {
                TimeClockPunch punch =
                    ((TransferResponseBody)response.body()).getData().getAttributes().getToPunch();
                AbstractDao tdao =
                    MakeShiftApp.instance.daoSession.getTimeClockPunchDao();
                // deleteAll runs before the insert, leaving at most one punch stored: the server's
                // to-punch, or none when it is null.
                tdao.deleteAll();
                // The eligibility flag is committed synchronously, so it is already false when the
                // success hooks fire.
                AppUtils.getDefaultPrefs().edit().putBoolean("time clock eligible for transfer", false).commit();
                if (punch != null) tdao.insertOrReplace(punch);
                // finishRequest runs before onRetryRequired, which subclasses use to report
                // success.
                finishRequest();
                onRetryRequired();
            } else {
                // Wrapping the response in HttpException keeps its status and body for
                // handleError.
                handleError(new HttpException(response));
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            AppLog.error(tag, "error from retrofit " + t);
            handleError(t);
        }
    };

    public UnscheduledTransferTask(Long sourceId, Long targetId, Long shiftId, Long departmentId,
        Long jobSiteId, String note) {
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.shiftId = shiftId;
        this.departmentId = departmentId;
        this.jobSiteId = jobSiteId;
        this.note = note;
    }

    public void submit() {

        // Registration happens before enqueue, so it is in place before the reply.
        registerReceiver();
        TransferUnscheduledRequestBody body = new TransferUnscheduledRequestBody(sourceId, targetId,
            shiftId, departmentId, jobSiteId, note);
        ApiClientFactory.getJsonApiClient().transferUnscheduledPunch(body).enqueue(responseCallback);
    }
}
