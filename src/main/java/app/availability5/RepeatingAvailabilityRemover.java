/*
 * Deletes one repeating availability by ID, optionally shows progress in a loading dialog, then
 * reloads availability over the helper's reload window before reporting back. remove opens the
 * dialog when asked to and when the activity is an AppCompatActivity, submits the removal request
 * and logs an analytics event. When the request reaches onRetryRequired, a fetch runs, and its
 * outcome goes to the callback and then to the dialog. A request failure takes the same route.
 * setCallback must be called before remove, since every outcome path calls the callback without a
 * null check.
 */
package app.availability5;

import ca.zalvorio.makeshift.R;

import app.availability4.AvailabilityFetcher;
import app.availability7.RepeatingAvailabilityRemoveRequest;
import app.roster.ui.LoadingDialogFragment;
import app.roster.util.AnalyticsTracker;

import android.app.Activity;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.AvailabilityUpdateHelper;

import java.util.Date;

/**
 * RepeatingAvailabilityRemover  Removes a repeating availability and optionally shows the progress in a dialog
 */
public class RepeatingAvailabilityRemover {
    private Activity activity;
    private Long availabilityId;
    private RepeatingAvailabilityRemover.Callback callback;
    /**
     * Stays null when progress is off or the activity is not an AppCompatActivity; showResult then
     * does nothing, though the callback is still called.
     */
    private LoadingDialogFragment progressDialog;
    private boolean showProgress;

    public RepeatingAvailabilityRemover(Long availabilityId, Activity activity, boolean showProgress) {
        this.availabilityId = availabilityId;
        this.activity = activity;
        this.showProgress = showProgress;
    }

    private void showResult(boolean success) {
        if (this.progressDialog != null) {
            if (success) {
                this.progressDialog.showSuccessMessage(MakeShiftApp.instance.getString(R.string.repeating_remove_success));
            } else {
                this.progressDialog.showErrorMessage(MakeShiftApp.instance.getString(R.string.repeating_remove_error));
            }

            (new Handler()).postDelayed(()-> RepeatingAvailabilityRemover.this.dismissDialog(), 2000L);
        }
    }

    private void dismissDialog() {
        this.progressDialog.onCancel();
    }

    public void remove() {
        if (this.showProgress && this.activity instanceof AppCompatActivity) {
            this.progressDialog = new LoadingDialogFragment();
            this.progressDialog.setPendingMessage(MakeShiftApp.instance.getString(R.string.repeating_remove_pending));
            this.progressDialog.show(((AppCompatActivity) this.activity).getSupportFragmentManager(), "");
        }

        (new RepeatingAvailabilityRemoveRequest(this.availabilityId) {
            @Override
            protected void onRetryRequired() {
                // After the base handling, the reload window is read from AvailabilityUpdateHelper
                // at this moment as a two-element start and end array for the fetch.
                super.onRetryRequired();
                Date[] window = new Date[]{AvailabilityUpdateHelper.getInstance().getAvailabilityReloadStartDate(), AvailabilityUpdateHelper.getInstance().getAvailabilityReloadEndDate()};
                new AvailabilityFetcher() {
                    @Override
                    protected void onRequestDone() {
                        RepeatingAvailabilityRemover.this.callback.onSuccess();
                        RepeatingAvailabilityRemover.this.showResult(true);
                    }

                    @Override
                    protected void showNetworkError() {
                        RepeatingAvailabilityRemover.this.callback.onFailure();
                        RepeatingAvailabilityRemover.this.showResult(false);
                    }
                }.fetchAvailability(window);
            }

            @Override
            public void onFailure() {
                RepeatingAvailabilityRemover.this.callback.onFailure();
                RepeatingAvailabilityRemover.this.showResult(false);
            }
        }).submit();
        // Logged right after submitting, before any result arrives, so the event is recorded
        // whether the removal succeeds or fails.
        AnalyticsTracker.logEventWithType("availability_removed", "repeating");
    }

    public void setCallback(RepeatingAvailabilityRemover.Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onSuccess();

        void onFailure();
    }
}
