/*
 * Deletes an exchange through a dialog request handler. startTask registers the handler's
 * receiver, then enqueues the delete with a RetrofitCallback that reports back to this handler.
 * Success shows a toast and posts the activity's finish to the main thread. A retry-required
 * answer takes the same path.
 */
package removal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.network.ApiClientFactory;
import app.request.DialogRequestHandler;
import app.request.RetrofitCallback;

import ca.zalvorio.makeshift.R;

/**
 * Removes the user's own exchange (DELETE api/v3/exchanges/{id}) in a loading dialog. Callers
 * override onSuccess to drop the local advertisement.
 */
public class ExchangeRemoveBase extends DialogRequestHandler {
	private final long advertisementId;

	public ExchangeRemoveBase(Activity activity, long advertisementId) {
		super(R.string.remove_exchange_progress, R.string.remove_exchange_error, R.string.remove_exchange_success, activity);
		this.advertisementId = advertisementId;
	}

	public void startTask() {
		registerReceiver();
		ApiClientFactory.getApi().deleteExchange(advertisementId).enqueue(new RetrofitCallback(this));
	}

	protected void hideProgress() {
		progressDialog.onCancel();
	}

	/**
	 * Shows the success text and closes the screen after the caller's override has run, so a
	 * result set there reaches the caller.
	 */
	protected void onSuccess() {
		Toast.makeText(activity, R.string.remove_exchange_success, Toast.LENGTH_SHORT).show();
		new Handler(Looper.getMainLooper()).post(activity::finish);
	}

	@Override
	protected void onRetryRequired() {
		// A retry-required answer counts as done: the same toast and finish follow, and so does
		// any subclass override of onSuccess.
		onSuccess();
	}
}
