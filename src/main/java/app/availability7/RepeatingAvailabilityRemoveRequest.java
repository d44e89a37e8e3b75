/*
 * Subclasses supply the result handling of RequestErrorHandler; this class sends the delete
 * through the legacy client.
 */
package app.availability7;

import app.network.ApiClientFactory;
import app.request.RequestErrorHandler;
import app.request.RetrofitCallback;

import ca.zalvorio.makeshift.core.MakeShiftApp;

/**
 * Deletes a weekly repeating availability (DELETE api/v3/recurring_availabilities/{id}); on success
 * the local copy goes too.
 */
public abstract class RepeatingAvailabilityRemoveRequest extends RequestErrorHandler {

    private final Long id;

    public RepeatingAvailabilityRemoveRequest(Long id) {
        this.id = id;
    }

    public void submit() {
        ApiClientFactory.getApi().deleteRepeatingAvailability(id).enqueue(new RetrofitCallback(this));
    }

    @Override
    protected void onRetryRequired() {
        // The local row is removed by the same id before the base handler runs, so anything the
        // base handler triggers sees the row gone.
        MakeShiftApp.instance.daoSession.getAvailabilityRepeatingDao().deleteByKey(id);
        super.onRetryRequired();
    }
}
