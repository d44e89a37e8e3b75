/*
 * Shows one stored advertisement and sends a bid on it. onCreate loads the advertisement from the
 * local database by its extra, and bindPosting fills the views; for a swap it also lists the
 * user's future shifts as radio buttons. onBidClicked reads the chosen button's tag as the offered
 * shift id, which is null for a drop, and starts BidTask. BidTask's request handling runs the
 * postings reload that closes the screen.
 */
package ca.zalvorio.makeshift.exchange.community;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.advertisements.ShiftAdsLoader;
import app.exchangebid.ExchangeBidRequestBody;
import app.network.ApiClientFactory;
import app.request.DialogRequestHandler;
import app.request.RetrofitCallback;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.GalveRioDao;
import ca.zalvorio.makeshift.data.OthersShift;
import ca.zalvorio.makeshift.data.User;

import java.util.Date;
import java.util.List;

/**
 * A coworker's posting (extra "advertisement id"): the posted shift, and a bid on it. A drop is
 * picked up as is; a swap offers one of the user's upcoming shifts in return. After a sent bid the
 * postings are reloaded and RESULT_OK is returned, so the board switches to My offers.
 */
public class PostingDetailActivity extends AppCompatActivity {
	/**
	 * Loaded once in onCreate. Every other method assumes it is non-null, which holds because
	 * onCreate finishes before binding when the load finds nothing.
	 */
	private Advertisement advertisement;
	private RadioGroup shiftsGroup;

	/**
	 * POST api/v3/exchanges/{id}/bids in a loading dialog; the shift id is null for a drop.
	 */
	private class BidTask extends DialogRequestHandler {
		private final long advertisementId;
		/**
		 * Boxed so that a drop can send null as the offered shift.
		 */
		private final Long shiftId;

		BidTask(Activity activity, long advertisementId, Long shiftId) {
			super(R.string.posting_detail_bid_progress, R.string.posting_detail_bid_error, R.string.posting_detail_bid_success, activity);
			this.advertisementId = advertisementId;
			this.shiftId = shiftId;
		}

		@Override
		protected void onRetryRequired() {
			// The inherited handling runs first, then the advertisements are fetched again. Only
			// when that loader reaches its own onRetryRequired does this screen set RESULT_OK and
			// close.
			super.onRetryRequired();
			// The new bid comes back with the postings, so the tabs read it from the database.
			new ShiftAdsLoader() {
				@Override
				protected void onRetryRequired() {
					setResult(Activity.RESULT_OK);
					finish();
				}
			}.loadAdvertisements();
		}

		void submit() {
			// The receiver is registered before the call is queued, so it is already in place when
			// the asynchronous callback arrives.
			registerReceiver();
			ApiClientFactory.getApi().createExchangeBid(advertisementId, new ExchangeBidRequestBody(shiftId))
					.enqueue(new RetrofitCallback(this));
		}
	}

	private boolean isDrop() {
		// A null drop flag counts as a swap; checking for null first avoids unboxing it.
		return advertisement.getDrop() != null && advertisement.getDrop();
	}

	/**
	 * The user's shifts that have not started, earliest first.
	 */
	private List<GalveRio> loadMyUpcomingShifts() {
		// Compares StartDate with the time of the call, so a shift that started a minute ago is
		// left out.
		return MakeShiftApp.instance.daoSession.getGalveRioDao().queryBuilder()
				.where(GalveRioDao.Properties.StartDate.gt(new Date()))
				.orderAsc(GalveRioDao.Properties.StartDate)
				.list();
	}

	private void bindPosting() {
		OthersShift shift = advertisement.getOthersShift();
		// A posting with no shift, or a shift with no user, shows empty name, date and time
		// fields.
		User user = shift == null ? null : shift.getUser();
		((TextView) findViewById(R.id.posting_detail_type)).setText(isDrop() ? R.string.offer_title_pickup : R.string.offer_title_swap);
		((TextView) findViewById(R.id.posting_detail_name)).setText(user == null ? null : user.getName());
		((TextView) findViewById(R.id.posting_detail_date)).setText(shift == null ? null : shift.getFormattedLongShiftDate());
		((TextView) findViewById(R.id.posting_detail_time)).setText(shift == null ? null : shift.getFormattedShiftTime());
		((TextView) findViewById(R.id.posting_detail_notes)).setText(advertisement.getNotes());

		Button bidButton = (Button) findViewById(R.id.posting_detail_bid_button);
		bidButton.setText(isDrop() ? R.string.posting_detail_pick_up : R.string.posting_detail_offer_swap);
		bidButton.setOnClickListener(v -> onBidClicked());

		shiftsGroup = (RadioGroup) findViewById(R.id.posting_detail_shifts);
		TextView chooseTitle = (TextView) findViewById(R.id.posting_detail_choose_title);
		// For a drop there is nothing to offer, so the picker is hidden and the button stays
		// enabled.
		if (isDrop()) {
			chooseTitle.setVisibility(View.GONE);
			shiftsGroup.setVisibility(View.GONE);
			return;
		}

		// Each radio button carries the shift id as its tag.
		List<GalveRio> myShifts = loadMyUpcomingShifts();
		for (GalveRio myShift : myShifts) {
			RadioButton option = new RadioButton(this);
			// RadioGroup tracks its checked child by view id, so each added button needs its own
			// generated id.
			option.setId(View.generateViewId());
			option.setTag(myShift.getId());
			option.setText(myShift.getFormattedLongShiftDate() + " " + myShift.getFormattedShiftTime());
			shiftsGroup.addView(option);
		}
		// With no future shift to offer, the title explains why and the bid button is disabled.
		// Otherwise the earliest shift is preselected.
		if (myShifts.isEmpty()) {
			chooseTitle.setText(R.string.posting_detail_no_shifts);
			bidButton.setEnabled(false);
		} else {
			((RadioButton) shiftsGroup.getChildAt(0)).setChecked(true);
		}
	}

	private void onBidClicked() {
		Long shiftId = null;
		if (!isDrop()) {
			// getCheckedRadioButtonId gives -1 when nothing is checked, and findViewById(-1) gives
			// null, which the toast branch handles.
			View checked = shiftsGroup.findViewById(shiftsGroup.getCheckedRadioButtonId());
			if (checked == null) {
				Toast.makeText(this, R.string.posting_detail_choose_shift, Toast.LENGTH_SHORT).show();
				return;
			}
			// The tag is the GalveRio id set in bindPosting, cast back to Long.
			shiftId = (Long) checked.getTag();
		}
		new BidTask(this, advertisement.getId(), shiftId).submit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.posting_detail_activity);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// A missing extra reads as -1 and is looked up like any other id.
		long advertisementId = getIntent().getLongExtra("advertisement id", -1);
		advertisement = MakeShiftApp.instance.daoSession.getAdvertisementDao().load(advertisementId);
		// A posting removed since the list was shown closes the screen.
		if (advertisement == null) {
			Toast.makeText(this, R.string.offer_not_found, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		bindPosting();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow closes the screen without setting RESULT_OK.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
