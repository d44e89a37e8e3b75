package requests;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.network.ApiClientFactory;
import app.offerreply.OfferReplyRequestBody;
import app.request.RequestErrorHandler;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.api.calls.createshiftrequest.CreateShiftRequestResponseBody;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.OfferedShift;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Requests an open shift (POST api/v3/offers/{id}/offer_replies). The reply's id is kept on the
 * shift, which then shows as pending; the button stays disabled while the request runs.
 */
public class CreateShiftRequest extends RequestErrorHandler {

    private final TextView statusView;
    private final Button button;
    private final OfferedShift shift;
    private final AppCompatActivity activity;

    public CreateShiftRequest(TextView statusView, Button button, OfferedShift shift, AppCompatActivity activity) {
        this.statusView = statusView;
        this.button = button;
        this.shift = shift;
        this.activity = activity;
    }

    public void execute() {
        button.setEnabled(false);
        ApiClientFactory.getApi().createOfferReply(shift.getId(), new OfferReplyRequestBody(false))
                .enqueue(new Callback<CreateShiftRequestResponseBody>() {
                    @Override
                    public void onResponse(Call<CreateShiftRequestResponseBody> call, Response<CreateShiftRequestResponseBody> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            shift.setReplyId(response.body().getReplyId());
                            shift.setHasBeenRequested(true);
                            MakeShiftApp.instance.daoSession.getOfferedShiftDao().update(shift);
                            finishRequest();
                            onRetryRequired();
                        } else {
                            handleError(new HttpException(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateShiftRequestResponseBody> call, Throwable t) {
                        handleError(t);
                    }
                });
    }

    @Override
    protected void onSuccess() {
        button.setEnabled(true);
        button.setText(R.string.shiftPending);
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("broadcast updated shift data"));
    }

    @Override
    protected void showError(int code, String body) {
        button.setEnabled(true);
        super.showError(code, body);
    }

    @Override
    protected void showNetworkError() {
        button.setEnabled(true);
        super.showNetworkError();
    }
}
