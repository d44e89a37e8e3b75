/*
 * Creates or updates one repeating availability from shift, location, day and time IDs, showing a
 * loading dialog whenever the activity is an AppCompatActivity. save submits the request, then
 * logs "availability_created" when no availability ID was given and "availability_updated"
 * otherwise. Once the request reaches onRetryRequired, availability is fetched again over the
 * helper's reload window. The fetch result, or a request error, goes to the callback first and
 * then to the dialog. The callback must be set before save, because each outcome calls it without
 * a null check.
 */
package app.availability5;

import ca.zalvorio.makeshift.R;

import app.availability3.RepeatingAvailabilityRequest;
import app.availability4.AvailabilityFetcher;
import app.roster.ui.LoadingDialogFragment;
import app.roster.util.AnalyticsTracker;

import android.app.Activity;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.AvailabilityUpdateHelper;

import java.util.Date;
import java.util.List;

/**
 * RepeatingAvailabilityUpdater  Saves a repeating availability and shows the progress in a dialog
 */
public class RepeatingAvailabilityUpdater {
    private RepeatingAvailabilityUpdater.Callback callback;
    /**
     * Null marks a new repeating availability, and any value marks an existing one. The same null
     * check after submit picks the logged event name.
     */
    private Long availabilityId;
    private Long shiftId;
    private Long locationId;
    /**
     * Raw list of day IDs, handed to the request as is.
     */
    private List dayIds;
    private Long startTimeId;
    private Long endTimeId;
    private Activity activity;
    private LoadingDialogFragment progressDialog;

    public RepeatingAvailabilityUpdater(Long availabilityId, Long shiftId, Long locationId, List dayIds, Long startTimeId, Long endTimeId, Activity activity) {
        this.availabilityId = availabilityId;
        this.shiftId = shiftId;
        this.locationId = locationId;
        this.dayIds = dayIds;
        this.startTimeId = startTimeId;
        this.endTimeId = endTimeId;
        this.activity = activity;
    }

    /**
     * message matters only on failure; when it is null the built-in update error text is shown. A
     * fetch network error passes null, while onRequestError passes the request's own error string.
     */
    private void showResult(boolean success, String message) {
        if (this.progressDialog != null) {
            if (success) {
                this.progressDialog.showSuccessMessage(MakeShiftApp.instance.getString(R.string.repeating_update_success));
            } else {
                String errorMessage = message;
                if (message == null) {
                    errorMessage = MakeShiftApp.instance.getString(R.string.repeating_update_error);
                }

                this.progressDialog.showErrorMessage(errorMessage);
            }

            (new Handler()).postDelayed(()-> RepeatingAvailabilityUpdater.this.dismissDialog(), 2000L);
        }
    }

    private void dismissDialog() {
        this.progressDialog.onCancel();
    }

    public void save() {
        // Showing the dialog needs no flag here: it appears whenever the activity is an
        // AppCompatActivity. Otherwise progressDialog stays null and showResult skips all dialog
        // work.
        if (this.activity instanceof AppCompatActivity) {
            this.progressDialog = new LoadingDialogFragment();
            this.progressDialog.setPendingMessage(MakeShiftApp.instance.getString(R.string.repeating_update_pending));
            this.progressDialog.show(((AppCompatActivity) this.activity).getSupportFragmentManager(), "");
        }

        (new RepeatingAvailabilityRequest(this.availabilityId, this.shiftId, this.locationId, this.dayIds, this.startTimeId, this.endTimeId) {
            @Override
            protected void onRetryRequired() {
                // After the base handling, the reload start and end dates are read from
                // AvailabilityUpdateHelper now and passed to the fetch as a two-element array.
                super.onRetryRequired();
                Date[] window = new Date[]{AvailabilityUpdateHelper.getInstance().getAvailabilityReloadStartDate(), AvailabilityUpdateHelper.getInstance().getAvailabilityReloadEndDate()};
                new AvailabilityFetcher() {
                    @Override
                    protected void onRequestDone() {
                        RepeatingAvailabilityUpdater.this.callback.onSuccess();
                        RepeatingAvailabilityUpdater.this.showResult(true, null);
                    }

                    @Override
                    protected void showNetworkError() {
                        RepeatingAvailabilityUpdater.this.callback.onFailure();
                        RepeatingAvailabilityUpdater.this.showResult(false, null);
                    }
                }.fetchAvailability(window);
            }

            @Override
            public void onRequestError(String error) {
                RepeatingAvailabilityUpdater.this.callback.onFailure();
                RepeatingAvailabilityUpdater.this.showResult(false, error);
            }
        }).submit();
        // Checked after submitting, so the event is logged before the result is known, whatever
        // the outcome.
        if (this.availabilityId == null) {
            AnalyticsTracker.logEventWithType("availability_created", "repeating");
        } else {
            AnalyticsTracker.logEventWithType("availability_updated", "repeating");
        }

    }

    public void setCallback(RepeatingAvailabilityUpdater.Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onSuccess();

        void onFailure();
    }
}
