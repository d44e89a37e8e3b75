/*
 * Shows the details of one of the user's own exchange advertisements: a swap or pickup title, the
 * shifts offered for it or the one accepted, each as an expandable group, and the other user's
 * shift. onCreate loads the advertisement from the intent, then loadShifts gathers shifts from the
 * local database and hands any missing ids to MissingShiftsLoader. showShifts and showOthersShift
 * run once, either directly or after the loader's requests are done. Pickup advertisements gather
 * no shifts, so their list is always empty.
 */
package ca.zalvorio.makeshift.exchange.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import app.roster.ui.BaseRowAnimation;
import expandable.RowClickListener;
import app.roster.util.AppUtils;
import app.roster.util.FontUtils;
import app.roster.util.ShiftViewBinder;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.component.AnimatedListLayout;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.Bid;
import ca.zalvorio.makeshift.data.BidDao;
import ca.zalvorio.makeshift.data.OthersShift;
import ca.zalvorio.makeshift.data.Shift;
import ca.zalvorio.makeshift.data.ShiftInterface;

import cancellation.AdvertisementCancelTask;

import base.BaseActivity;

import app.galverio.GalveRioLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class MyOffersDetailActivity extends BaseActivity {
	private MakeShiftApp app;
	private Advertisement advertisement;
	/**
	 * True only when the advertisement's state is "accepted"; it limits the list to the accepted
	 * shift and hides the button below the list.
	 */
	private boolean accepted = false;

	// Fetches the bid shifts that are not stored locally and shows all shifts once every request has finished
	private class MissingShiftsLoader {
		private List<Long> bidShiftIds;
		private Activity activity;
		private List<Shift> shifts;
		/**
		 * Counts requests whose onFinish has run; finishIfLoaded shows the screen only when it
		 * equals the number of ids.
		 */
		private int index = 0;

		public MissingShiftsLoader(List<Long> bidShiftIds, Activity activity, List<Shift> shifts) {
			this.bidShiftIds = bidShiftIds;
			this.activity = activity;
			this.shifts = shifts;
		}

		private void finishIfLoaded() {
			if (index == bidShiftIds.size()) {
				showShifts(shifts);
				showOthersShift();
			}
		}

		public void loadMissingShifts() {
			for (final Long shiftId : bidShiftIds) {
				// One request per missing id is started in turn without a progress indicator.
				new GalveRioLoader(activity, shiftId,
						getResources().getString(R.string.shift_loading)) {
					@Override
					protected boolean showsProgress() {
						return false;
					}

					@Override
					protected void onError(int code, String result) {
						super.onError(code, result);
						finishIfLoaded();
					}

					@Override
					protected void onFinish() {
						super.onFinish();
						index++;
					}

					@Override
					protected void onSuccess() {
						super.onSuccess();
						// Arrival order does not matter because showShifts sorts the list by date.
						shifts.add(getGalveRio());
						finishIfLoaded();
					}
				}.loadGalveRio();
			}
		}
	}

	private View createShiftHeader(Shift shift, LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.my_offers_shift_header, null);
		TextView date = (TextView) view.findViewById(R.id.date);
		date.setText(shift.getFormattedLongShiftDate());
		TextView time = (TextView) view.findViewById(R.id.time);
		time.setText(shift.getFormattedShiftTime());
		// Only shifts belonging to another user show a name in the header.
		if (shift instanceof OthersShift) {
			TextView name = (TextView) view.findViewById(R.id.name);
			name.setText(((OthersShift) shift).getUser().getName());
			name.setVisibility(View.VISIBLE);
		}
		return view;
	}

	private View createShiftDetailView(ShiftInterface shift, LayoutInflater inflater) {
		View view = ShiftViewBinder.bindShift(shift, inflater.inflate(R.layout.my_offers_shift_row, null), null, null);
		// Detail rows on this screen are read-only, so the action and alternative views are
		// hidden.
		view.findViewById(R.id.shift_actions_wrapper).setVisibility(View.GONE);
		view.findViewById(R.id.alt_views_layout).setVisibility(View.GONE);
		return view;
	}

	private void loadAdvertisement() {
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			long advertisementId = bundle.getLong("advertisement id");
			advertisement = (Advertisement) app.daoSession.getAdvertisementDao().load(advertisementId);
		}
		// A missing extra or an id with no local row ends in a toast and finish; onCreate then
		// checks advertisement for null before going on.
		if (advertisement == null) {
			Toast.makeText(this, getString(R.string.offer_not_found), Toast.LENGTH_SHORT).show();
			finish();
		} else {
			accepted = advertisement.getState().equals("accepted");
		}
	}

	private void loadShifts() {
		List<Shift> shifts = new ArrayList<Shift>();
		// A null drop flag counts as a swap, so shifts are gathered for it as well.
		if (advertisement.getDrop() == null || !advertisement.getDrop()) {
			List<Long> missingBidShiftIds = new ArrayList<Long>();
			// Once accepted, only the accepted shift is wanted; otherwise every bid on this
			// advertisement is gathered.
			if (accepted) {
				Shift acceptedShift = (Shift) app.daoSession.getGalveRioDao().load(
						advertisement.getAcceptedShiftId());
				if (acceptedShift != null) {
					shifts.add(acceptedShift);
				} else {
					// A missing accepted shift is fetched by the same loader as missing bid
					// shifts.
					missingBidShiftIds.add(advertisement.getAcceptedShiftId());
				}
			} else {
				List<Bid> bids = app.daoSession.getBidDao().queryBuilder()
						.where(BidDao.Properties.AdvertisementId.eq(advertisement.getId())).list();
				for (Bid b : bids) {
					Shift galveRio = (Shift) app.daoSession.getGalveRioDao().load(b.getShiftId());
					if (galveRio != null) {
						shifts.add(galveRio);
					} else {
						missingBidShiftIds.add(b.getShiftId());
					}
				}
			}

				if (missingBidShiftIds.size() > 0) {
					new MissingShiftsLoader(missingBidShiftIds, this, shifts).loadMissingShifts();
					// Returning here leaves showing the screen to the loader.
					return;
				}
		}

		showShifts(shifts);
		showOthersShift();
	}

	private void showShifts(final List<Shift> shifts) {
		final AnimatedListLayout animatedList = (AnimatedListLayout) findViewById(R.id.list_layout);
		// The list is sorted in place by date before any group is built.
		Collections.sort(shifts, Shift.getDateComparator());
		LinkedHashMap<View, View> headerItems = new LinkedHashMap<View, View>();
		// When accepted and the accepted shift is in the list, it becomes the only group;
		// otherwise, including when it is absent, every shift gets a group.
		for (Shift shift : shifts) {
			if (accepted && shift.getId().longValue() == advertisement.getAcceptedShiftId().longValue()) {
				headerItems.put(createShiftHeader(shift, getLayoutInflater()),
						createShiftDetailView(shift, getLayoutInflater()));
				break;
			}
		}
		if (headerItems.isEmpty()) {
			for (final Shift shift : shifts) {
				headerItems.put(createShiftHeader(shift, getLayoutInflater()),
						createShiftDetailView(shift, getLayoutInflater()));
			}
		}

		final TextView shiftsEmptyTitle = (TextView) findViewById(R.id.shifts_empty_title);
		FontUtils.applyFont(shiftsEmptyTitle, FontUtils.getFont(5));
		// An empty list hides the title entirely instead of showing either label.
		if (!shifts.isEmpty()) {
			if (accepted) {
				shiftsEmptyTitle.setText(getResources().getString(R.string.offer_shifts_accepted));
			} else {
				shiftsEmptyTitle.setText(getResources().getString(R.string.offer_shifts_offered));
			}
		} else {
			shiftsEmptyTitle.setVisibility(View.GONE);
		}

		Button addShifts = (Button) findViewById(R.id.exchange_day_shifts_button);
		// The button is shown only while not accepted, and it starts cancelling the advertisement.
		addShifts.setVisibility(accepted ? View.GONE : View.VISIBLE);
		final Activity activity = this;
		addShifts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AdvertisementCancelTask(getAdvertisement(), activity) {
					@Override
					protected void onSuccess() {
						hideProgress();
						super.onSuccess();
					}
				}.startTask();
			}
		});

		animatedList.addGroups(headerItems, getLayoutInflater(), R.layout.my_offers_group);
		animatedList.setArrowIcon(R.id.arrow);
		final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview);

		// After a group expands, or its header is tapped, the scroll view moves to the header.
		// Example: title height 40, title parent top 100 and header top 250 scroll to y 390.
		for (int i = 0; i < animatedList.getGroupViewList().size(); i++) {
			final BaseRowAnimation row = animatedList.getGroupViewList().get(i);
			row.getExpandAnimation().setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					int top = row.getHeaderView().getTop();
					scrollView.smoothScrollTo(0, shiftsEmptyTitle.getHeight()
							+ ((LinearLayout) shiftsEmptyTitle.getParent()).getTop() + top);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			row.getHeaderView().setOnClickListener(new RowClickListener(row, animatedList, i) {
				@Override
				public void onClick(View v) {
					super.onClick(v);
					scrollView.smoothScrollTo(0, shiftsEmptyTitle.getHeight()
							+ ((LinearLayout) shiftsEmptyTitle.getParent()).getTop() + row.getHeaderView().getTop());
				}
			});
		}
	}

	private void updateTitle() {
		if (advertisement != null) {
			String title = "";
			// A drop flag that is true gives the pickup title; null or false gives the swap title.
			if (advertisement.getDrop() != null && advertisement.getDrop()) {
				title = getString(R.string.offer_title_pickup);
			} else {
				title = getString(R.string.offer_title_swap);
			}
			getSupportActionBar().setTitle(title);
		}
	}

	private void showOthersShift() {
		TextView otherShiftTitle = (TextView) findViewById(R.id.other_shift_title);
		FontUtils.applyFont(otherShiftTitle, FontUtils.getFont(5));
		View root = findViewById(android.R.id.content).getRootView();
		OthersShift s = advertisement.getOthersShift();
		// The other user's shift is bound against the whole window root, so the binder fills views
		// anywhere in the activity layout.
		ShiftViewBinder.bindShiftWithActivity(s, root, s.getUser(), advertisement, this);
	}

	private Advertisement getAdvertisement() {
		return advertisement;
	}

	private void startLoadingShifts() {
		loadShifts();
	}

	@Override
	public void finish() {
		super.finish();
		// Every close, including back and the home button, plays this custom transition.
		overridePendingTransition(2130771980, 2130771981);
	}

	@Override
	public void onBackPressed() {
		// Back goes through finish so the same transition applies.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_offers_detail_activity);
		app = MakeShiftApp.instance;
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
		AppUtils.configureActionBar(actionBar);
		// loadAdvertisement may already have called finish; the null check keeps the rest of setup
		// from running then.
		loadAdvertisement();
		if (advertisement != null) {
			updateTitle();
			startLoadingShifts();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button closes the activity and reports the item as not consumed.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return false;
		}
		return super.onOptionsItemSelected(item);
	}
}
