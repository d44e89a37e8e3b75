/*
 * Submits a time-off request, shows a loading dialog while the request runs, and reacts to the
 * outcome through overridden error-handler hooks. submitRequest and submitIgnoringConflicts both
 * open a fresh dialog through registerReceiver before they enqueue the call with this object as
 * the callback target. onRetryRequired refreshes availability for the request's dates, syncs a
 * wider range, signals the change, shows a success message and then returns to the time-off
 * screen. On an error, the presenter closes the dialog and shows either a conflict dialog that
 * resends with conflicts ignored or a plain message.
 */
package timeoff;

import app.availability4.AvailabilityFetcher;
import app.network.ApiClientFactory;
import app.request.ConflictErrorDialogs;
import app.request.RequestErrorHandler;
import app.request.RetrofitCallback;
import app.roster.ui.LoadingDialogFragment;
import app.roster.ui.MessageDialogBuilder;
import app.roster.util.AppLog;
import app.roster.util.DateFormatUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.GlobalObservables;
import ca.zalvorio.makeshift.schedulesection.availability.timeoff.TimeOffActivity;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

import sync.AbstractSync;

public abstract class TimeOffPresenter extends RequestErrorHandler {
    private static final String TAG = "b3.d";
    private AppCompatActivity activity;
    private TimeOffRequestBody request;
    /**
     * This field is null until registerReceiver runs, and each call to registerReceiver replaces
     * it with a new fragment; that is why the error hooks null-check it.
     */
    private LoadingDialogFragment progressDialog;

    public TimeOffPresenter(AppCompatActivity activity, TimeOffRequestBody request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    protected void onRetryRequired() {
        // Fetches with toasts turned off, and moves on to the sync below only from onSuccess.
        new AvailabilityFetcher() {
            @Override
            protected boolean shouldShowToast() {
                return false;
            }

            @Override
            protected void onSuccess() {
                // Syncs one day on either side of the request, by applying addDays with -1 to the
                // start date and +1 to the end date.
                new AbstractSync() {
                    @Override
                    protected boolean shouldShowToast() {
                        return false;
                    }

                    private void returnToTimeOff() {
                        progressDialog.onCancel();
                        Intent intent = new Intent(activity, TimeOffActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    }

                    @Override
                    protected void onSuccess() {
                        // Signals observers of the unavailability data that it changed, and then
                        // shows the success text in the same loading dialog.
                        GlobalObservables.UNAVAILABILITY_DATA_CHANGED.changed();
                        String successMessage = activity.getString(R.string.success_make_request);
                        progressDialog.showSuccessMessage(successMessage);
                        // keep the success message visible briefly before leaving
                        Handler handler = new Handler();
                        Runnable runnable = () -> this.returnToTimeOff();
                        // The no-argument Handler posts to the current thread's looper. After 2000
                        // ms, it cancels the dialog and brings back TimeOffActivity with
                        // CLEAR_TOP, which removes the activities stacked above it.
                        handler.postDelayed(runnable, 2000L);
                    }
                }.sync(DateFormatUtils.addDays(request.getStartDate(), -1), DateFormatUtils.addDays(request.getEndDate(), 1));
            }
        }.fetchAvailability(request.getStartDate(), request.getEndDate());
    }

    @Override
    protected boolean shouldShowToast() {
        return false;
    }

    @Override
    protected void redirectToLogin(String url) {
        super.redirectToLogin(url);
        if (progressDialog != null) {
            progressDialog.onCancel();
        }
    }

    @Override
    protected void showNetworkError() {
        super.showNetworkError();
        if (progressDialog != null) {
            progressDialog.onCancel();
        }
    }

    /**
     * Adapts submitIgnoringConflicts to the Unit-returning callback that the conflict dialog
     * takes.
     */
    private Unit retry() {
        submitIgnoringConflicts();
        return null;
    }

    @Override
    protected void showError(int code, String errorString) {
        super.showError(code, errorString);
        if (progressDialog != null) {
            progressDialog.onCancel();
        }

        // This fallback text stays in place when errorString is null, when the JSON has no
        // error_message, or when parsing fails.
        String errorMessage = MakeShiftApp.instance.getString(R.string.default_error_message);
        if (errorString != null) {
            String extractedError = extractErrorMessage(errorString);
            // A null or empty extracted message falls back to the default text for the conflict
            // dialog.
            String conflictMessage = (extractedError == null || extractedError.length() <= 0) ? errorMessage : extractedError;

            if (this.isConflictResponse(errorString)) {
                progressDialog.onCancel();
                // lets the user resubmit with conflicts ignored
                ConflictErrorDialogs.instance.showConflictDialog(conflictMessage,
                        R.string.conflict_dialog_title_default,
                        R.string.ok_cap,
                        progressDialog,
                        activity,
                        this::retry);
                // Returns early so the generic message dialog below is not also shown.
                return;
            } else {
                try {
                    JSONObject errorJson = new JSONObject(errorString);
                    errorMessage = errorJson.getString("error_message");
                } catch (JSONException ex) {
                    AppLog.logError(TAG, ex.getLocalizedMessage(), ex);
                }
            }
        }

        AlertDialog.Builder builder = new MessageDialogBuilder(activity);
        builder.setMessage(errorMessage);
        // The OK button only dismisses the dialog.
        builder.setPositiveButton(android.R.string.ok, TimeOffPresenter::dismissDialog);
        builder.create().show();
    }


    @Override
    public void registerReceiver() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // A new fragment is created on each call; both submit methods call this method before
        // sending.
        progressDialog = new LoadingDialogFragment();
        progressDialog.setPendingMessage(activity.getString(R.string.unavailability_submit_pending));
        progressDialog.show(fragmentManager, "");
    }

    private static void dismissDialog(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    public void submitRequest() {
        registerReceiver();
        ApiClientFactory.getApi().createUnavailabilityRequest(request).enqueue(new RetrofitCallback(this));
    }

    public void submitIgnoringConflicts() {
        registerReceiver();
        // Sets the flag on the shared request object, and no code here clears it, so any later
        // submitRequest from this presenter also sends ignore_conflict as true.
        request.setIgnoreConflict(true);
        ApiClientFactory.getApi().createUnavailabilityRequest(request).enqueue(new RetrofitCallback(this));
    }

    public Boolean isConflictResponse(String errorString) {
        return ConflictErrorDialogs.instance.isConflictError(errorString);
    }
}
