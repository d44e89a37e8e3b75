/*
 * Fetches one GalveRio record by id over the network API, stores it in the local database and
 * reports completion through the RequestErrorHandler hooks. loadGalveRio may open a progress
 * dialog, then enqueues the call. On a usable response, the record's derived fields are computed,
 * it is saved with insertOrReplace, and finishRequest and onRetryRequired run; any other outcome
 * goes to handleError. onRequestDone closes the dialog and calls the onFinish hook.
 */
package app.galverio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;

import android.app.Activity;
import android.app.ProgressDialog;

import ca.zalvorio.makeshift.api.calls.getscheduledshift.GalveRioResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.GalveRio;

import retrofit2.HttpException;

import app.roster.util.AppLog;

public abstract class GalveRioLoader extends RequestErrorHandler {

    private static final String logTag = "n3.a";
    private final Long shiftId;
    private ProgressDialog progressDialog;
    private Activity activity;
    private final String message;
    private GalveRio galveRio;

    private Callback responseCallback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {

            if (response.isSuccessful() ) {
                GalveRioResponseBody body = (GalveRioResponseBody) response.body();
                galveRio = body.getGalveRio();
                // A body whose record has no id is handled as an HTTP error, even though the
                // response succeeded.
                if (galveRio.getId() != null) {
                    // The three derived values are filled in before the insert, so the stored row
                    // includes them.
                    galveRio.calculateStartAndEndTimes();
                    galveRio.formateDateStrings();
                    galveRio.createBreaksString();

                    // insertOrReplace overwrites any row already stored under the same id.
                    MakeShiftApp.instance.daoSession.getGalveRioDao().insertOrReplace(galveRio);

                    finishRequest();
                    onRetryRequired();
                }
                else{
                    handleError(new HttpException(response));
                }
            } else {
                handleError(new HttpException(response));
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            AppLog.error(logTag, "error from retrofit " + t, t);
            handleError(t);
        }
    };

    /**
     * The message is shown in the progress dialog opened by loadGalveRio.
     */
    public GalveRioLoader(Activity newactivity, Long shiftId, String message) {
        this.activity = newactivity;
        this.shiftId = shiftId;
        this.message = message;
    }


    @Override
    protected void onRequestDone() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        onFinish();
    }

    @Override
    protected void registerReceiver() {
        if (!showsProgress()) {
            return;
        }

        // A new dialog is created on every call that shows progress, using the activity and
        // message given to the constructor.
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage(this.message);
        this.progressDialog.show();
    }

    public void loadGalveRio() {
        registerReceiver();

        ApiClientFactory.getApi().getGalveRio(this.shiftId).enqueue(this.responseCallback);
    }

    /**
     * Null until a successful HTTP response has been received.
     */
    public GalveRio getGalveRio() {
        return galveRio;
    }

    /**
     * Callers that load quietly return false, and no progress dialog is shown.
     */
    protected boolean showsProgress() {
        return true;
    }

    /**
     * Runs when the request is over, before the success or error hooks.
     */
    protected void onFinish() {
    }


}
