/*
 * Sends a repeating availability to the server through Retrofit and stores the record the server
 * returns. A caller builds the request from its fields and calls submit. Submit chooses create or
 * update by whether id is null, and both calls share one callback. On success the returned
 * availability is written to the local DAO session with insertOrReplace, then finishRequest and
 * onRetryRequired run in that order. Errors go to the inherited handleError. Each overridden error
 * hook below runs the base behaviour first and then reports through the abstract onRequestError
 * that subclasses implement.
 */
package app.availability3;


import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;

import app.roster.util.AppLog;

import ca.zalvorio.makeshift.api.calls.createrepeatingavailability.CreateRepeatingAvailabilityResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.AvailabilityRepeating;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class RepeatingAvailabilityRequest extends RequestErrorHandler {
    private static final String TAG = "X2.a";
    /**
     * Shared app instance, read once when the class loads; its daoSession stores successful
     * responses.
     */
    private static final MakeShiftApp APP = MakeShiftApp.instance;

    private Long id;
    private Long recurrenceStart;
    private Long recurrenceEnd;
    private List days;
    private Long startTime;
    private Long endTime;

    public RepeatingAvailabilityRequest(Long id, Long recurrenceStart, Long recurrenceEnd,
                                        List days, Long startTime, Long endTime) {
        this.id = id;
        this.recurrenceStart = recurrenceStart;
        this.recurrenceEnd = recurrenceEnd;
        this.days = days;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Receives null after a login redirect or a network error, and a message extracted from the
     * error code after a server error.
     */
    public abstract void onRequestError(String errorMessage);

    @Override
    protected void redirectToLogin(String errorTitle) {
        super.redirectToLogin(errorTitle);
        onRequestError(null);
    }

    @Override
    protected void showNetworkError() {
        super.showNetworkError();
        onRequestError(null);
    }

    @Override
    protected void showError(int code, String errorCode) {
        super.showError(code, errorCode);
        // Unlike the other two hooks, this one passes on a message derived from the error code
        // rather than null.
        onRequestError(extractErrorMessage(errorCode));
    }

    @Override
    protected boolean shouldShowToast() {
        return false;
    }

    public void submit() {
        // The body is built from the stored fields when submit runs. The id is never part of the
        // body; for an update it is passed as a separate path argument.
        RepeatingAvailabilityBody body = new RepeatingAvailabilityBody(recurrenceStart, recurrenceEnd,
                days, startTime, endTime);
        // No id means a new repeating availability, otherwise the existing one is updated
        if (id == null) {
            ApiClientFactory.getApi().createRepeatingAvailability(body).enqueue(callback);
        } else {
            ApiClientFactory.getApi().updateRepeatingAvailability(id, body).enqueue(callback);
        }
    }

    /**
     * One callback instance serves both the create and the update call, so both responses are
     * typed as the create response body.
     */
    private Callback<CreateRepeatingAvailabilityResponseBody> callback = new Callback<CreateRepeatingAvailabilityResponseBody>() {
        @Override
        public void onResponse(Call<CreateRepeatingAvailabilityResponseBody> call, Response<CreateRepeatingAvailabilityResponseBody> response) {
            if (response.isSuccessful()) {
                // On a successful response the record is taken from the body and replaces any
                // stored row with the same key.
                AvailabilityRepeating availability = response.body().getRepeatingAvailability();
                APP.daoSession.getAvailabilityRepeatingDao().insertOrReplace(availability);
                finishRequest();
                onRetryRequired();
            } else {
                // Non-successful responses are wrapped in HttpException so they take the same
                // handleError path as transport failures.
                handleError(new HttpException(response));
            }
        }

        @Override
        public void onFailure(Call<CreateRepeatingAvailabilityResponseBody> call, Throwable throwable) {
            // Transport or conversion failures are logged with their stack trace, then handed to
            // the same error path.
            AppLog.error(TAG, "error from retrofit " + throwable, throwable);
            handleError(throwable);
        }
    };

}
