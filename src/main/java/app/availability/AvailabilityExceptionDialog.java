/*
 * Sends the request that toggles an exception on a repeating availability and reports the outcome
 * through DialogRequestHandler. Every failure path (login redirect, network error, server error)
 * runs the base handling first and then calls onAvailabilityChanged, which subclasses implement.
 * applyException and applyExceptionIgnoringConflict build the same request from the availability's
 * exception timestamp and repeating id, and the second sets ignore_conflict to true. Each calls
 * registerReceiver before enqueuing.
 */
package app.availability;

import ca.zalvorio.makeshift.R;

import app.network.ApiClientFactory;

import app.request.RetrofitCallback;
import app.request.DialogRequestHandler;

import android.app.Activity;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Availability;

public abstract class AvailabilityExceptionDialog extends DialogRequestHandler {
    private Availability availability;

    public AvailabilityExceptionDialog(Availability availability, boolean isExceptionDialog, Activity activity) {
        // All three string resources are picked by isExceptionDialog: true gives the saving, error
        // and success texts, and false gives the removing versions.
        super(((isExceptionDialog) ? R.string.availability_exception_saving : R.string.availability_exception_removing), ((isExceptionDialog) ? R.string.availability_exception_error : R.string.availability_exception_remove_error), ((isExceptionDialog) ? R.string.availability_exception_success : R.string.availability_exception_remove_success), activity);
        this.availability = availability;
        // confirming the conflict dialog sends the request again with the conflict accepted
        setCallback(this::applyExceptionIgnoringConflict);
    }

    public abstract void onAvailabilityChanged();

    @Override
    protected void redirectToLogin(String message) {
        super.redirectToLogin(message);
        onAvailabilityChanged();
    }

    @Override
    protected void showNetworkError() {
        super.showNetworkError();
        onAvailabilityChanged();
    }

    @Override
    protected void showError(int statusCode, String message) {
        super.showError(statusCode, message);
        onAvailabilityChanged();
    }

    @Override
    protected void onRetryRequired() {
        super.onRetryRequired();
        Availability availability = this.availability;
        // Flips the stored flag and writes it to the local database; a null flag counts as not
        // true, so TRUE becomes false while FALSE or null becomes true.
        availability.setIsException(!Boolean.TRUE.equals(availability.getIsException()));
        MakeShiftApp.instance.daoSession.getAvailabilityDao().insertOrReplace(this.availability);
    }

    public void applyException() {
        registerReceiver();
        ExceptionRequest data = new ExceptionRequest(this.availability.getTimestampForExceptions());
        ApiClientFactory.getApi().toggleAvailabilityException(this.availability.getRepeatingAvailabilityId(), data).enqueue(new RetrofitCallback(this));
    }

    public void applyExceptionIgnoringConflict() {
        registerReceiver();
        ExceptionRequest data = new ExceptionRequest(this.availability.getTimestampForExceptions());
        data.setIgnoreConflict(true);
        ApiClientFactory.getApi().toggleAvailabilityException(this.availability.getRepeatingAvailabilityId(), data).enqueue(new RetrofitCallback(this));
    }
}
