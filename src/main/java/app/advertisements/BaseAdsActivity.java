/*
 * Fetches shift advertisements asynchronously through the shared API client and stores them.
 * loadAdvertisements calls the inherited registerReceiver and then enqueues the request. The
 * single shiftAdsCallback either persists the body and runs finishRequest then onRetryRequired, or
 * routes HTTP errors and transport failures to handleError.
 */
package app.advertisements;

import android.app.Activity;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.api.calls.getshiftadvertisements.ShiftAdvertisementsResponseBody;

import app.network.ApiClientFactory;

import app.request.DialogRequestHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import app.roster.util.AppLog;

public abstract class BaseAdsActivity extends DialogRequestHandler
{
    private static final String LOG_TAG = "p3.b";
    /**
     * Read once when the class is initialised, so every instance hands the same title to the
     * superclass constructor.
     */
    private static String title2 = APP.getResources ().getString (R.string.retrieve_shift_ads_title);

    private Callback <ShiftAdvertisementsResponseBody> shiftAdsCallback = new Callback <ShiftAdvertisementsResponseBody> () {
        @Override
        public void onResponse (Call <ShiftAdvertisementsResponseBody> call, Response <ShiftAdvertisementsResponseBody> response) {
            if (response.isSuccessful ()) {
                ShiftAdvertisementsResponseBody responseBody = response.body ();
                // Persisting comes before finishRequest and onRetryRequired, so the advertisements
                // are already stored when those two run.
                responseBody.persist ();
                finishRequest ();
                onRetryRequired ();
            } else {
                // A non-2xx response is wrapped in an HttpException so it takes the same
                // handleError path as a transport failure.
                handleError (new HttpException (response));
            }
        }

        @Override
        public void onFailure (Call <ShiftAdvertisementsResponseBody> call, Throwable t) {
            AppLog.e (LOG_TAG, "error from retrofit " + t, t);
            handleError (t);
        }
    };


    public BaseAdsActivity (Activity activity) {
        super (title2, activity);
    }


    /**
     * Load shift advertisements
     */
    public void loadAdvertisements () {
        registerReceiver ();

        ApiClientFactory.getApi ().getShiftAdvertisements ().enqueue (shiftAdsCallback);
    }

    /**
     * Same as loadAdvertisements, under the name the exchange notification path calls.
     */
    public void load () {
        loadAdvertisements ();
    }
}
