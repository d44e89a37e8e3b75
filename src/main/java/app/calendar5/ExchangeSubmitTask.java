/*
 * Submits a shift exchange for one event and drives the UI around it. submit() shows a loading
 * dialog, then enqueues createShiftExchange with an EventRequestBody, passing this object to
 * RetrofitCallback so that the overridden RequestErrorHandler hooks receive the outcome. The
 * redirect, network-error and error hooks cancel the loading dialog before they react.
 * onRetryRequired shows a drop or swap success message and, two seconds later, closes the dialog
 * and sets RESULT_OK on the activity. The activity's concrete type then decides whether it
 * finishes or refreshes.
 */
package app.calendar5;

import ca.zalvorio.makeshift.R;

import app.network.ApiClientFactory;

import app.request.RequestErrorHandler;
import app.request.RetrofitCallback;

import app.roster.ui.LoadingDialogFragment;
import app.roster.ui.MessageDialogBuilder;

import app.roster.util.AppLog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import ca.zalvorio.makeshift.component.calendar.CalendarDayActivity;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.exchange.create.CreateAdCalendarActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeSubmitTask extends RequestErrorHandler {
    private AppCompatActivity activity;
    private long eventId;
    private boolean drop;
    private String notes;
    private Resources resources;

    /**
     * Null until registerReceiver runs. onRetryRequired uses it without a null check, so it relies
     * on submit having shown the dialog first.
     */
    private LoadingDialogFragment progressDialog;

    private static final String TAG14 = "Z2.a";

    public ExchangeSubmitTask(AppCompatActivity activity, long eventId, boolean drop, String notes) {
        this.activity = activity;
        this.resources = activity.getResources();
        this.eventId = eventId;
        this.drop = drop;
        this.notes = notes;
    }

    @Override
    protected void onReloadStart() {
        // Only a CreateAdCalendarActivity is told about the reload; other activities get no
        // callback.
        if (activity instanceof CreateAdCalendarActivity) {
            ((CreateAdCalendarActivity)activity).onReloadStart();
        }
    }

    @Override
    protected void redirectToLogin(String result) {
        super.redirectToLogin(result);
        if (progressDialog != null) {
            progressDialog.onCancel();
        }
    }

    @Override
    protected void showNetworkError() {
        // Shows a fixed network-error text and does not call super; the loading dialog is
        // cancelled before the message appears.
        String result = MakeShiftApp.instance.getString(R.string.exchange_network_error);
        if (progressDialog != null) {
            progressDialog.onCancel();
        }

        MessageDialogBuilder.showMessage(activity, result);
    }

    @Override
    protected void showError(int code, String response) {
        super.showError(code, response);

        if (progressDialog != null) {
            progressDialog.onCancel();
        }

        String errorMessage = MakeShiftApp.instance.getString(R.string.exchange_submit_error);
        // Starts from the generic submit error text and replaces it with the server's
        // error_message. A body of {"error_message":"x"} shows "x". A non-JSON body, or one
        // without that key, throws JSONException, which is logged while the default text stays.
        try {
            if (response != null) {
                JSONObject errorObject = new JSONObject(response);
                errorMessage = errorObject.getString("error_message");
            }
        } catch (JSONException e) {
            AppLog.log(TAG14, e.getLocalizedMessage(), e);
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new MessageDialogBuilder(activity);
        builder.setMessage(errorMessage);
        builder.setTitle("Error");
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    public void registerReceiver() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        progressDialog = new LoadingDialogFragment();
        progressDialog.setPendingMessage(resources.getString(R.string.exchange_submit_pending));
        progressDialog.show(fragmentManager, "");
    }

    @Override
    protected boolean shouldShowToast() {
        return false;
    }

    @Override
    protected void onRetryRequired() {
        // A true drop flag picks the drop success text; false picks the swap success text.
        final String successMessage = this.drop ? activity.getString(R.string.exchange_submit_drop_success) : activity.getString(R.string.exchange_submit_swap_success);
        progressDialog.showSuccessMessage (successMessage);

        // After 2000 ms the dialog closes and RESULT_OK is set. A CreateAdCalendarActivity then
        // finishes and a CalendarDayActivity reloads from the server; any other activity only gets
        // the result.
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                progressDialog.onCancel();

                activity.setResult(Activity.RESULT_OK);

                if (activity instanceof CreateAdCalendarActivity) {
                    activity.finish();
                } else if (activity instanceof CalendarDayActivity) {
                    ((CalendarDayActivity)activity).refreshFromServer();
                }
            }
        }, 2000);
    }

    public void submit() {
        // The dialog has to exist before the request is enqueued, because the callback hooks
        // cancel it.
        registerReceiver();

        ApiClientFactory.getApi().createShiftExchange(eventId, new EventRequestBody(drop, notes)).enqueue(new RetrofitCallback(this));
    }
}
