package cancellation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.network.ApiClientFactory;
import app.request.DialogRequestHandler;
import app.request.RetrofitCallback;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.BidDao;

/**
 * Withdraws the user's offers on a coworker's exchange (DELETE
 * api/v3/exchanges/{id}/bids/destroy_all) in a loading dialog; on success the local bids on it are
 * deleted, so the posting is available again.
 */
public class AdvertisementCancelTask extends DialogRequestHandler {
	private final Advertisement advertisement;

	public AdvertisementCancelTask(Advertisement advertisement, Activity activity) {
		super(R.string.cancel_offer_progress, R.string.cancel_offer_error, R.string.cancel_offer_success, activity);
		this.advertisement = advertisement;
	}

	public void startTask() {
		registerReceiver();
		ApiClientFactory.getApi().destroyAllExchangeBids(advertisement.getId()).enqueue(new RetrofitCallback(this));
	}

	protected void hideProgress() {
		progressDialog.onCancel();
	}

	/**
	 * Deletes the local bids, shows the success text and closes the screen after the caller's
	 * override has run.
	 */
	protected void onSuccess() {
		MakeShiftApp.instance.daoSession.getBidDao().queryBuilder()
				.where(BidDao.Properties.AdvertisementId.eq(advertisement.getId()))
				.buildDelete().executeDeleteWithoutDetachingEntities();
		MakeShiftApp.instance.daoSession.clear();
		Toast.makeText(activity, R.string.cancel_offer_success, Toast.LENGTH_SHORT).show();
		new Handler(Looper.getMainLooper()).post(activity::finish);
	}

	@Override
	protected void onRetryRequired() {
		onSuccess();
	}
}
