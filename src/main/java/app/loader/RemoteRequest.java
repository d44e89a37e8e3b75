/*
 * Fetches repeating availabilities through the shared API client and routes the outcome through
 * the inherited error handling. enqueueRequest sends the call asynchronously with one reusable
 * callback, which persists a successful body and then signals completion. Non-2xx responses and
 * transport failures both end in handleError.
 */
package app.loader;

import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;

import app.roster.util.AppLog;

import ca.zalvorio.makeshift.api.calls.getrepeatingavailabilities.RepeatingAvailabilitiesResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class RemoteRequest extends RequestErrorHandler {
    private static final String TAG = "m3.a";

    private Callback<RepeatingAvailabilitiesResponseBody> cb = new Callback<RepeatingAvailabilitiesResponseBody>() {
        @Override
        public void onResponse(Call<RepeatingAvailabilitiesResponseBody> call,
                               Response<RepeatingAvailabilitiesResponseBody> response) {
            // Persisting comes before finishRequest and onRetryRequired, so those hooks run after
            // the body is stored. A non-2xx response is wrapped in an HttpException for
            // handleError.
            if (response.isSuccessful()) {
                response.body().persist();
                finishRequest();
                onRetryRequired();
            } else {
                handleError(new HttpException(response));
            }
        }

        @Override
        public void onFailure(Call<RepeatingAvailabilitiesResponseBody> call, Throwable error) {
            AppLog.error(TAG, "error from retrofit " + error, error);
            handleError(error);
        }
    };

    public void enqueueRequest() {
        ApiClientFactory.getApi().getRepeatingAvailabilities().enqueue(cb);
    }
}
