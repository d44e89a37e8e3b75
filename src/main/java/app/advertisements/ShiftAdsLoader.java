/*
 * Loads shift advertisements either asynchronously, with an optional ProgressBar shown while the
 * request is pending, or synchronously for callers that need a success flag. The asynchronous path
 * shows the bar in the overridden registerReceiver and then enqueues the call. On success it
 * persists the body and calls finishRequest and onRetryRequired, while errors go to handleError.
 * The bar is hidden in onRequestDone before the superclass handling runs.
 */
package app.advertisements;

import android.view.View;
import android.widget.ProgressBar;

import ca.zalvorio.makeshift.api.calls.getshiftadvertisements.ShiftAdvertisementsResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import java.io.IOException;

import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import app.roster.util.AppLog;

public class ShiftAdsLoader extends RequestErrorHandler
{
    private static final String LOG_TAG = "p3.a";

    private Callback <ShiftAdvertisementsResponseBody> shiftAdsCallback = new Callback <ShiftAdvertisementsResponseBody> () {
        @Override
        public void onResponse (Call <ShiftAdvertisementsResponseBody> call, Response <ShiftAdvertisementsResponseBody> response) {
            if (response.isSuccessful ()) {
                ShiftAdvertisementsResponseBody responseBody = response.body ();
                responseBody.persist ();
                finishRequest ();
                onRetryRequired ();
            } else {
                handleError (new HttpException (response));
            }
        }

        @Override
        public void onFailure (Call <ShiftAdvertisementsResponseBody> call, Throwable t) {
            AppLog.e (LOG_TAG, "error from retrofit " + t, t);
            handleError (t);
        }
    };

    /**
     * Null when the no-argument constructor is used, in which case registerReceiver and
     * onRequestDone skip the visibility changes.
     */
    protected ProgressBar progressBar;

    private MakeShiftApp makeShiftApp = MakeShiftApp.instance;


    @Override
    protected void registerReceiver () {
        if (progressBar != null) {
            progressBar.setVisibility (View.VISIBLE);
        }
    }

    @Override
    protected void onRequestDone () {
        if (progressBar != null) {
            progressBar.setVisibility (View.GONE);
        }
        super.onRequestDone ();
    }

    public ShiftAdsLoader () {
    }

    public ShiftAdsLoader (ProgressBar progressBar) {
        this.progressBar = progressBar;
    }


    /**
     * Load shift advertisements
     */
    public void loadAdvertisements () {
        registerReceiver ();

        ApiClientFactory.getApi ().getShiftAdvertisements ().enqueue (shiftAdsCallback);
    }

    /**
     * Sync shift advertisements
     * Returns true if everything went ok
     */
    public boolean syncAdvertisements () {
        // execute() runs the call on the calling thread and blocks until it completes, so this
        // must not be called from the Android main thread; registerReceiver and the callback are
        // not used here, so the progress bar is left unchanged.
        try {
            Response <ShiftAdvertisementsResponseBody> response = ApiClientFactory.getApi ().getShiftAdvertisements ().execute ();

            if (response.isSuccessful ()) {
                ShiftAdvertisementsResponseBody responseBody = response.body ();
                responseBody.persist ();

                // Reached only for a 2xx response, after its body has been persisted.
                return true;
            }
        } catch (IOException e) {
            AppLog.e (LOG_TAG, "error from retrofit " + e, e);
        }

        // response not successful
        // or an IOException occurred
        return false;
    }

}
