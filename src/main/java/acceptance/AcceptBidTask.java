/*
 * Sends the accept call for one bid through the legacy API client, with the progress dialog and
 * result texts handled by the DialogRequestHandler base. Success shows a toast and finishes the
 * activity on a later main-thread turn. A precondition failure goes to Controller, which reloads
 * advertisements.
 */
package acceptance;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.advertisements.ShiftAdsLoader;
import app.exchangeaccept.AcceptExchangeRequestBody;
import app.network.ApiClientFactory;
import app.request.DialogRequestHandler;
import app.request.RetrofitCallback;

import ca.zalvorio.makeshift.R;

/**
 * Accepts one bid on the user's own exchange (PUT api/v3/exchanges/{id}/accept) in a loading
 * dialog. Callers override onSuccess and onError; a 412 means the bid is stale, and the controller
 * then reloads the exchanges.
 */
public class AcceptBidTask extends DialogRequestHandler {
	private final long bidId;
	private final long advertisementId;
	protected final Controller controller = new Controller();

	/**
	 * What the screen does when the server refuses the bid as no longer valid.
	 */
	public static class Controller {
		/**
		 * The local exchanges are stale, so they are fetched again; the screen stays open and shows
		 * the server's message.
		 */
		public void handlePreconditionFailed(Activity activity) {
			new ShiftAdsLoader().loadAdvertisements();
		}
	}

	public AcceptBidTask(Activity activity, long bidId, long advertisementId) {
		// The three string ids (progress, error and success) go to the base handler together with
		// the activity.
		super(R.string.accept_bid_progress, R.string.accept_bid_error, R.string.accept_bid_success, activity);
		this.bidId = bidId;
		this.advertisementId = advertisementId;
	}

	public void startTask() {
		// The receiver is registered before the call is enqueued, so it is in place before any
		// callback can run.
		registerReceiver();
		// The exchange id goes in the path and the bid id in the body; the body's other two fields
		// stay null.
		ApiClientFactory.getApi().acceptExchange(advertisementId, new AcceptExchangeRequestBody(bidId, null, null))
				.enqueue(new RetrofitCallback(this));
	}

	protected void hideProgress() {
		progressDialog.onCancel();
	}

	/**
	 * Shows the success text and closes the screen after the caller's override has run, so a
	 * result set there reaches the caller.
	 */
	protected void onSuccess() {
		Toast.makeText(activity, R.string.accept_bid_success, Toast.LENGTH_SHORT).show();
		new Handler(Looper.getMainLooper()).post(activity::finish);
	}

	@Override
	protected void onRetryRequired() {
		onSuccess();
	}
}
