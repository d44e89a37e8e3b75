/*
 * Requests an open shift through a dialog request handler and can confirm a schedule conflict.
 * execute sends the reply with ignoreConflict false. The callback set in the constructor repeats
 * the same request with true. Each send disables the button until a response arrives. Failures and
 * non-2xx statuses go to handleError. On success the reply id and the requested flag are stored on
 * the shift, the shift is saved, and the pending text is shown.
 */
package requests;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.api.calls.createshiftrequest.CreateShiftRequestResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.OfferedShift;

import app.network.ApiClientFactory;
import app.offerreply.OfferReplyRequestBody;
import app.request.DialogRequestHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Requests an open shift (POST api/v3/offers/{id}/offer_replies). On success the shift keeps the
 * reply id, so a second click removes the request, and the button reads "Pending".
 */
public class CreateShiftRequest extends DialogRequestHandler {
    private final TextView statusView;
    private final Button button;
    private final OfferedShift shift;

    public CreateShiftRequest(TextView statusView, Button button, OfferedShift shift, Activity activity) {
        super(activity.getString(R.string.shiftPending), activity);
        this.statusView = statusView;
        this.button = button;
        this.shift = shift;
        // OK on the conflict dialog sends the request again, the conflict accepted
        setCallback(() -> send(true));
    }

    public void execute() {
        send(false);
    }

    /**
     * Both the first send and the conflict retry go through here, so the button, the DAO update
     * and the texts behave the same for each.
     */
    private void send(boolean ignoreConflict) {
        button.setEnabled(false);
        ApiClientFactory.getApi().createOfferReply(shift.getId(), new OfferReplyRequestBody(ignoreConflict))
                .enqueue(new Callback<CreateShiftRequestResponseBody>() {
            @Override
            public void onResponse(Call<CreateShiftRequestResponseBody> call, Response<CreateShiftRequestResponseBody> response) {
                button.setEnabled(true);
                if (!response.isSuccessful()) {
                    handleError(new HttpException(response));
                    return;
                }
                finishRequest();
                // A success with no body still marks the shift requested, but leaves its reply id
                // null.
                shift.setReplyId(response.body() == null ? null : response.body().getReplyId());
                shift.setHasBeenRequested(true);
                // Saving keeps the stored shift in step with the button, so after a reload the
                // shift still reads as pending.
                MakeShiftApp.instance.daoSession.getOfferedShiftDao().update(shift);
                button.setText(R.string.shiftPending);
                if (statusView != null) statusView.setText(R.string.shiftPending);
            }

            @Override
            public void onFailure(Call<CreateShiftRequestResponseBody> call, Throwable t) {
                button.setEnabled(true);
                handleError(t);
            }
        });
    }
}
