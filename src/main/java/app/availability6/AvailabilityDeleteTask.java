/*
 * Deletes one availability on the server while tracking progress in its local database record. The
 * constructor marks the record as deleting and saves it, and startDeletion then sends the delete
 * request with this object handling the response. A login redirect, a network error or a reported
 * error sets the record back to the default state and saves it again. onRetryRequired removes the
 * local record instead.
 */
package app.availability6;

import ca.zalvorio.makeshift.R;

import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;
import app.request.RetrofitCallback;

import android.widget.Toast;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Availability;

public abstract class AvailabilityDeleteTask extends RequestErrorHandler {

    private Availability availability;

    public AvailabilityDeleteTask(Availability availability) {
        this.availability = availability;
        // The state is saved at once, so the record reads as deleting before any request is sent;
        // building this object changes the database even if startDeletion is never called.
        this.availability.setState(Availability.State.DELETING.name());
        MakeShiftApp.instance.daoSession.getAvailabilityDao().updateInTx(availability);
    }

    private void showToast(String result) {
        // Null or empty messages are dropped, so a blank toast is never shown.
        if (result != null && result.length() > 0) {
            Toast.makeText(MakeShiftApp.instance, result, Toast.LENGTH_LONG).show();
        }
    }

    private void resetState() {
        availability.setState(Availability.State.DEFAULT.name());
        MakeShiftApp.instance.daoSession.getAvailabilityDao().updateInTx(availability);
    }

    @Override
    protected void redirectToLogin(String errorBody) {
        super.redirectToLogin(errorBody);
        resetState();
    }

    @Override
    protected void showNetworkError() {
        super.showNetworkError();
        resetState();
    }

    @Override
    protected void showError(int errorMessage, String errorBody) {
        // The record is restored before the message is worked out, so the state is reset even if
        // no toast appears.
        resetState();
        String errorString = extractErrorMessage(errorBody);
        // When no message can be pulled from the body, the default availability error string is
        // shown instead.
        showToast(errorString == null ? MakeShiftApp.instance.getResources().getString(R.string.availability_error_default) : errorString);
    }

    @Override
    protected void onRetryRequired() {
        MakeShiftApp.instance.daoSession.getAvailabilityDao().delete(availability);
    }

    public void startDeletion() {
        ApiClientFactory.getApi().deleteAvailability(availability.getId()).enqueue(new RetrofitCallback(this));
    }

}
