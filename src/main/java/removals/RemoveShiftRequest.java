package removals;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.network.ApiClientFactory;
import app.request.RequestErrorHandler;
import app.request.RetrofitCallback;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.OfferedShift;

/**
 * Cancels my request for an open shift (DELETE api/v3/offer_replies/{id}); the shift can then be
 * requested again.
 */
public class RemoveShiftRequest extends RequestErrorHandler {

    private final TextView statusView;
    private final Button button;
    private final OfferedShift shift;
    private final AppCompatActivity activity;

    public RemoveShiftRequest(TextView statusView, Button button, OfferedShift shift, AppCompatActivity activity) {
        this.statusView = statusView;
        this.button = button;
        this.shift = shift;
        this.activity = activity;
    }

    public void execute() {
        button.setEnabled(false);
        ApiClientFactory.getApi().deleteOfferReply(shift.getReplyId()).enqueue(new RetrofitCallback(this));
    }

    @Override
    protected void onSuccess() {
        shift.setReplyId(null);
        shift.setHasBeenRequested(false);
        MakeShiftApp.instance.daoSession.getOfferedShiftDao().update(shift);
        button.setEnabled(true);
        button.setText(R.string.shiftRequest);
        if (statusView != null) {
            statusView.setVisibility(View.INVISIBLE);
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
