/*
 * Withdraws a shift request. execute disables the button and enqueues the delete for the shift's
 * reply id, and the button is enabled again whatever the outcome. A non-2xx status is wrapped in
 * an HttpException and, like a transport failure, goes to handleError. On success the handler
 * finishes, the shift's reply fields are reset and saved through the offered-shift DAO, and the
 * views are updated.
 */
package removals;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.OfferedShift;

import app.network.ApiClientFactory;
import app.request.DialogRequestHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Withdraws a request for an open shift (DELETE api/v3/offer_replies/{replyId}); on success the
 * shift forgets the reply and the button reads "Request" again.
 */
public class RemoveShiftRequest extends DialogRequestHandler {
    private final TextView statusView;
    private final Button button;
    private final OfferedShift shift;

    public RemoveShiftRequest(TextView statusView, Button button, OfferedShift shift, Activity activity) {
        super(activity.getString(R.string.shiftRequest), activity);
        this.statusView = statusView;
        this.button = button;
        this.shift = shift;
    }

    public void execute() {
        // Disabling the button stops a second tap from sending a duplicate delete while this one
        // is in flight.
        button.setEnabled(false);
        ApiClientFactory.getApi().deleteOfferReply(shift.getReplyId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                button.setEnabled(true);
                if (!response.isSuccessful()) {
                    handleError(new HttpException(response));
                    return;
                }
                finishRequest();
                shift.setReplyId(null);
                shift.setHasBeenRequested(false);
                // Saving the reset shift keeps the stored copy in step with the button, so a
                // reload also shows it unrequested.
                MakeShiftApp.instance.daoSession.getOfferedShiftDao().update(shift);
                button.setText(R.string.shiftRequest);
                // The status view is optional and may be null.
                if (statusView != null) statusView.setText("");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                button.setEnabled(true);
                handleError(t);
            }
        });
    }
}
