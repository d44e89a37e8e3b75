/*
 * Shows one day of the user's own advertised shift exchange as expandable sections: the user's
 * shifts that day, offers (bids) from others, the advertised shift and time off. onCreate reads
 * the intent arguments, builds the day's DayData through ExchangeDayFactory and pairs four section
 * layouts with headers; populateContent then picks titles and the group to open, and fills each
 * section with rows from createShiftView. Rows that keep their button go through
 * configureAcceptButton, which wires either removal of the whole advertisement or acceptance of
 * one bid, each run as a background task. The advertisement field is shared by every step and must
 * be set before populateContent runs; on success the tasks set result code 10, and a 412 on accept
 * sets 11.
 */
package ca.zalvorio.makeshift.exchange.mine;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import calendar.BaseDayActivity;
import calendar.day.DayColour;
import calendar.day.DayData;

import app.roster.ui.BaseRowAnimation;
import app.roster.util.AnalyticsTracker;
import app.roster.util.AppUtils;
import app.roster.util.ShiftViewBinder;
import app.ui.ListToolbarBinding;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.component.ChildScrollingAnimatedListLayout;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.AdvertisementDao;
import ca.zalvorio.makeshift.data.Bid;
import ca.zalvorio.makeshift.data.BidDao;
import ca.zalvorio.makeshift.data.OthersShift;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.Shift;
import ca.zalvorio.makeshift.data.User;
import ca.zalvorio.makeshift.data.UserDao;

import removal.ExchangeRemoveBase;
import acceptance.AcceptBidTask;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExchangeShiftsAcceptDayActivity extends BaseDayActivity {
	private Advertisement advertisement;
	private Shift shift;
	private ListToolbarBinding binding;
	private List<Shift> shifts;

	/**
	 * Inner listeners and anonymous tasks read the advertisement through this getter at the moment
	 * they run, not when they were created.
	 */
	private Advertisement getAdvertisement() {
		return advertisement;
	}

	/**
	 * Cancels the entire advertisement; on success the local Advertisement row is deleted, the
	 * "tooltip counter bid accept" preference is incremented and the result becomes 10.
	 */
	private class RemoveExchangeListener implements OnClickListener {
		@Override
		public void onClick(View view) {
			new ExchangeRemoveBase(ExchangeShiftsAcceptDayActivity.this, getAdvertisement().getId()) {
				@Override
				protected void onSuccess() {
					hideProgress();
					super.onSuccess();
					MakeShiftApp.instance.daoSession.getAdvertisementDao().delete(getAdvertisement());
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
					int count = prefs.getInt("tooltip counter bid accept", 0);
					PreferenceManager.getDefaultSharedPreferences(activity).edit()
							.putInt("tooltip counter bid accept", count + 1).commit();
					activity.setResult(10);
				}
			}.startTask();
			// Logged as soon as the task is started, so the event is recorded whether or not the
			// removal later succeeds.
			AnalyticsTracker.logAdvertisementEvent("exchange_removed", getAdvertisement());
		}
	}

	private class AcceptBidListener implements OnClickListener {
		private final long bidId;
		/**
		 * Assigned by configureAcceptButton after construction; it stays null for a pickup bid, so
		 * accepting one stores a null accepted shift id on the advertisement.
		 */
		private Long shiftId;

		public AcceptBidListener(long bidId) {
			this.bidId = bidId;
		}

		@Override
		public void onClick(View view) {
			new AcceptBidTask(ExchangeShiftsAcceptDayActivity.this, bidId, getAdvertisement().getId()) {
				@Override
				protected void onError(int code, String message) {
					super.onError(code, message);
					// HTTP 412 Precondition Failed
					if (code == 412) {
						// Result 11 lets the caller tell a failed precondition apart from a
						// success, which sets 10.
						activity.setResult(11);
						controller.handlePreconditionFailed(activity);
					}
				}

				@Override
				protected void onSuccess() {
					// The reload flag is written first, before the local advertisement is updated.
					PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("SCHEDULE_NEEDS_RELOAD", true)
							.apply();
					hideProgress();
					super.onSuccess();
					// Once this id is stored, configureAcceptButton disables the accept button on
					// every row the next time the day is populated, since it checks
					// getAcceptedShiftId() against null.
					getAdvertisement().setAcceptedShiftId(shiftId);
					MakeShiftApp.instance.daoSession.getAdvertisementDao().update(getAdvertisement());
					activity.setResult(10);
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
					int count = prefs.getInt("tooltip counter bid accept", 0);
					PreferenceManager.getDefaultSharedPreferences(activity).edit()
							.putInt("tooltip counter bid accept", count + 1).commit();
				}
			}.startTask();
			AnalyticsTracker.logAdvertisementEvent("exchange_accepted", getAdvertisement());
		}
	}

	/**
	 * Bid rows keep their button (hideAcceptButton is false), so each one is wired by
	 * configureAcceptButton; dayData is not read here.
	 */
	private void addOthersShiftViews(List<OthersShift> shifts, LayoutInflater inflater, LinearLayout layout,
			DayData dayData) {
		for (int i = 0; i < shifts.size(); i++) {
			OthersShift o = shifts.get(i);
			View view = createShiftView(o, inflater, null, false, null);
			layout.addView(view);

			// Separators go only between rows: with 3 bids, one follows index 0 and one follows
			// index 1, none after index 2.
			if (shifts.size() > 1 && i < (shifts.size() - 1)) {
				inflater.inflate(R.layout.row_separator, layout);
			}
		}
	}

	private void addUserShiftView(Shift shift, UserDao usersDao, long userId, boolean canAccept, LinearLayout layout,
			LayoutInflater inflater, boolean isBid, Advertisement relatedExchange) {
		// Rows built here always hide their button; the canAccept, isBid and layout-independent
		// flags passed in are not read.
		User user = usersDao.load(userId);
		View shiftView = createShiftView(shift, inflater, user, true, relatedExchange);
		layout.addView(shiftView);
	}

	/**
	 * Fills the "my shifts" section: every scheduled shift of the day except the advertised one,
	 * then every alternative overlap not already accepted, with separators between rows.
	 */
	private void addGalveRioViews(List<GalveRio> scheduledShifts, LayoutInflater inflater,
			LinearLayout layout, UserDao usersDao, DayData dayData) {
		for (int i = 0; i < scheduledShifts.size(); i++) {
			GalveRio galveRio = scheduledShifts.get(i);
			Long shiftId = galveRio.getId();
			// The advertised shift has its own section, so it is skipped here.
			if (dayData.getShift() != null && dayData.getShift().getId().longValue() == shiftId) {
				continue;
			}
			// The overlap map goes from shift id to the id of the user shown beside that shift.
			if (dayData.getOverlapMap().containsKey(shiftId)) {
				Advertisement shiftExchangeAd = Advertisement.getExchangeAdvertisement(galveRio.getId());
				Long userId = (Long) dayData.getOverlapMap().get(shiftId);
				addUserShiftView(galveRio, usersDao, userId, true, layout, inflater, false, shiftExchangeAd);
			} else {
				// When the shift overlaps no one, the row shows the advertisement found for that
				// shift id, or none when the query has no match.
				final Advertisement bidToAcceptAdvertisement = MakeShiftApp.instance.daoSession.getAdvertisementDao()
						.queryBuilder().where(AdvertisementDao.Properties.ShiftId.eq(galveRio.getId())).unique();
				layout.addView(createShiftView(galveRio, inflater, null, true, bidToAcceptAdvertisement));
			}

			if (scheduledShifts.size() > 1 && i < (scheduledShifts.size() - 1)) {
				inflater.inflate(R.layout.row_separator, layout);
			}
		}

		int altOverlapSize = dayData.getAltOverlapMap().size();
		if (altOverlapSize == 0) {
			return;
		}
		// With exactly one scheduled row, a separator is placed between it and the first
		// alternative; with two or more scheduled rows no separator is added between the two
		// groups.
		if (scheduledShifts.size() == 1 && altOverlapSize > 0) {
			inflater.inflate(R.layout.row_separator, layout);
		}
		int altShiftCounter = 0;
		for (Map.Entry<Shift, Long> entry : ((Map<Shift, Long>) dayData.getAltOverlapMap()).entrySet()) {
			// Skipped entries do not advance altShiftCounter.
			if (advertisement.getAcceptedShiftId() != null
					&& entry.getKey().getId().longValue() == advertisement.getAcceptedShiftId()) {
				continue;
			}

			final Advertisement bidAdvertisement = Advertisement.getExchangeAdvertisement(entry.getKey().getId());
			addUserShiftView(entry.getKey(), usersDao, entry.getValue(), false, layout, inflater, true, bidAdvertisement);

			// The counter is compared with the full map size, including skipped entries; with 3
			// entries and none skipped, separators follow the first and second rows.
			if (dayData.getAltOverlapMap().size() > 1 && altShiftCounter < (dayData.getAltOverlapMap().size() - 1)) {
				inflater.inflate(R.layout.row_separator, layout);
			}
			altShiftCounter++;
		}
	}

	private void configureAcceptButton(Button acceptBid, Shift s) {
		final String buttonTitle;
		final OnClickListener buttonOnClickListener;
		// Any accepted shift on the advertisement disables the button for every row, before the
		// conflict checks below.
		boolean acceptButtonEnabled = advertisement.getAcceptedShiftId() == null;
		acceptBid.setEnabled(acceptButtonEnabled);
		String undoTitle = null;
		// The advertised shift itself gets a remove button; any other shift is treated as a bid
		// and looked up by advertisement id and shift id (a pickup bid, offering no shift, carries it).
		if (!(s instanceof ExchangeDayFactory.PickupBid) && s.getId().longValue() == advertisement.getShiftId()) {
			buttonOnClickListener = new RemoveExchangeListener();
			buttonTitle = getResources().getString(R.string.exchange_remove);
			undoTitle = getResources().getString(R.string.exchange_removed);
		} else {
			// A pickup bid carries its own Bid; for any other shift the bid is found by
			// advertisement id plus shift id.
			Bid bid = s instanceof ExchangeDayFactory.PickupBid ? ((ExchangeDayFactory.PickupBid) s).getBid() : MakeShiftApp.instance.daoSession.getBidDao().queryBuilder()
					.where(BidDao.Properties.AdvertisementId.eq(advertisement.getId()),
							BidDao.Properties.ShiftId.eq(s.getId()))
					.unique();
			AcceptBidListener acceptBidListener = new AcceptBidListener(bid.getId());
			acceptBidListener.shiftId = s instanceof ExchangeDayFactory.PickupBid ? null : s.getId();
			buttonOnClickListener = acceptBidListener;
			buttonTitle = getResources().getString(R.string.exchange_accept_offer);
			undoTitle = getResources().getString(R.string.exchange_accepted_label);
			int overlappingScheduledShifts = s.getNumberOfOverlappingScheduledShifts(true);
			int overlappingOtherShifts = s.getNumberOfOverlappingScheduledShifts(false);
			// A swap bid can only be accepted without time off conflicts and when at most the exchanged shift overlaps
			boolean canAcceptBid = s instanceof ExchangeDayFactory.PickupBid || !s.conflicts(dayData.getTimeOffs()) && overlappingScheduledShifts <= 1
					&& overlappingOtherShifts <= 0
					&& (overlappingScheduledShifts <= 0 || advertisement.getMyExchangedShift().overlapsWithShift(s));
			if (!canAcceptBid) {
				undoTitle = getResources().getString(R.string.exchange_conflict);
				acceptBid.setEnabled(false);
			}
		}
		// A disabled button shows undoTitle instead: the removed or accepted label when an
		// acceptance already exists, or the conflict label when the bid cannot be accepted.
		acceptBid.setText(acceptBid.isEnabled() ? buttonTitle : undoTitle);
		acceptBid.setOnClickListener(buttonOnClickListener);
	}

	private View createShiftView(Shift shift, LayoutInflater inflater, User user, boolean hideAcceptButton,
			Advertisement relatedExchange) {
		// Every row is inflated with no parent and returned for the caller to add.
		final View acceptedItem = ShiftViewBinder.bindShiftWithActivity(shift, inflater.inflate(
				R.layout.exchange_day_shift_row, null), user, relatedExchange, this);
		Button acceptBid = (Button) acceptedItem.findViewById(R.id.accept_exchange);
		if (hideAcceptButton) {
			acceptBid.setVisibility(View.GONE);
		} else {
			configureAcceptButton(acceptBid, shift);
		}
		return acceptedItem;
	}

	/**
	 * True when the group's content holds the given section; the section's header then shows only
	 * with content, under the given title when there is one.
	 */
	private boolean setupGroup(BaseRowAnimation item, LinearLayout layout, boolean hasContent, String title) {
		// Walks up from the layout through its ancestors; a match means this group holds the
		// layout, so only that group's header is shown or hidden.
		for (ViewParent parent = layout.getParent(); parent != null; parent = parent.getParent()) {
			if (parent == item.getContentView()) {
				item.getHeaderView().setVisibility(hasContent ? View.VISIBLE : View.GONE);
				if (title != null) {
					((TextView) item.getHeaderView()).setText(title);
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Fills all four sections and opens one group. The flags give a fixed priority whatever the
	 * group order: bids, then the advertised shift, then the day's shifts, then time off only when
	 * there are no day shifts.
	 */
	protected void populateContent(DayData data) {
		LayoutInflater inflater = getLayoutInflater();
		ChildScrollingAnimatedListLayout animatedList = binding.listLayout;
		LinearLayout bidsLayout = (LinearLayout) animatedList.findViewById(R.id.bids);
		LinearLayout altExchangeLayout = (LinearLayout) animatedList.findViewById(R.id.others_shift);
		LinearLayout shiftsLayout = (LinearLayout) animatedList.findViewById(R.id.shifts);
		LinearLayout timeOffLayout = (LinearLayout) animatedList.findViewById(R.id.time_offs);

		List<GalveRio> scheduledShifts = data.getScheduledShifts();
		List<OthersShift> bids = data.getBids();
		boolean hasBids = bids.size() > 0;
		boolean hasExchangeForDay = scheduledShifts.size() > 0 || data.getAltOverlapMap().size() > 0;
		boolean hasShift = data.getShift() != null;
		boolean hasTimeOff = data.getTimeOffs().size() > 0;
		String myShiftTitle = getResources().getString(R.string.exchange_section_my_shift);
		String exchangeTitle = myShiftTitle;
		int altShiftCount = data.getAltOverlapMap().size();
		// One scheduled shift plus two alternative overlaps gives the plural title formatted with
		// 3; a total of one keeps the singular title.
		if (scheduledShifts.size() + altShiftCount > 1) {
			exchangeTitle = getResources().getString(R.string.exchange_section_my_shifts, new Object[] {scheduledShifts.size() + altShiftCount});
		}

		String bidString = getResources().getString(R.string.exchange_section_offer);
		// For example, 4 bids give the plural offer title formatted with 4.
		if (bids.size() > 1) {
			bidString = getResources().getString(R.string.exchange_section_offers, bids.size());
		}

		boolean shiftsOpened = false;
		boolean bidsOpened = false;
		LinearLayout openedLayout = null;
		for (BaseRowAnimation item : animatedList.getGroupViewList()) {
			// Every group is collapsed first so that only the chosen group ends up open.
			item.setExpanded(false);
			if (setupGroup(item, shiftsLayout, hasExchangeForDay, exchangeTitle) && hasExchangeForDay && !shiftsOpened
					&& !bidsOpened) {
				openedLayout = shiftsLayout;
			}
			if (setupGroup(item, bidsLayout, hasBids, bidString) && hasBids) {
				bidsOpened = true;
				openedLayout = bidsLayout;
			}
			if (setupGroup(item, altExchangeLayout, hasShift, null) && hasShift && !bidsOpened) {
				shiftsOpened = true;
				openedLayout = altExchangeLayout;
			}
			if (setupGroup(item, timeOffLayout, hasTimeOff, null)
					&& !hasExchangeForDay && !shiftsOpened && !bidsOpened) {
				openedLayout = timeOffLayout;
			}
		}
		animatedList.onGroupHeaderClicked(openedLayout);
		UserDao usersDao = MakeShiftApp.instance.daoSession.getUserDao();
		// Each section is emptied before refilling, so populating again does not duplicate rows.
		shiftsLayout.removeAllViews();
		if (hasExchangeForDay) {
			addGalveRioViews(scheduledShifts, inflater, shiftsLayout, usersDao, data);
		}

		bidsLayout.removeAllViews();
		if (hasBids) {
			addOthersShiftViews(data.getBids(), inflater, bidsLayout, data);
		}

		altExchangeLayout.removeAllViews();
		if (hasShift) {
			// This row keeps its button, which configureAcceptButton turns into the remove button
			// when the shift matches the advertised shift id.
			View shiftView = createShiftView(data.getShift(), inflater, null, false, null);
			altExchangeLayout.addView(shiftView);
		}
		addTimeOffViews(inflater, timeOffLayout, data, timeOffSettings);
		// The listener is added on every call and stays registered, so distributeHeight runs after
		// each global layout pass of the list.
		animatedList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				animatedList.distributeHeight();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ListToolbarBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setSupportActionBar(binding.toolbar);
		AppUtils.configureActionBar(getSupportActionBar());
		ExchangeDayFactory.IntentArgs args = new ExchangeDayFactory.IntentArgs(this, getIntent());
		// Invalid arguments close the activity before anything is inflated or populated.
		if (!args.isValid()) {
			finish();
		} else {
			advertisement = args.getAdvertisement();
			shift = args.getShift();
			shifts = args.getShifts();
			// The advertisement, shift and shifts from the intent are stored first because
			// populateContent and the row builders read them.
			dayData = ExchangeDayFactory.create(selectedDay, dayContext, advertisement, shift, shifts);
			LinearLayout bidsLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.exchange_day_offers_section, null);
			LinearLayout altExchangeLayout = (LinearLayout) getLayoutInflater().inflate(
					R.layout.exchange_day_alternatives_section, null);
			LinearLayout shiftsLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.exchange_day_shifts_section,
					null);
			LinearLayout lockedDaysLayout = (LinearLayout) getLayoutInflater().inflate(
					R.layout.exchange_day_locked_section, null);
			int shiftColour = DayColour.SCHEDULED_SHIFT.getColorInt();
			int bidColour = DayColour.BID.getColorInt();
			int advertisementColour = DayColour.ADVERTISEMENT.getColorInt();
			int timeOffColour = DayColour.TIME_OFF.getColorInt();
			// LinkedHashMap keeps insertion order, so groups are added as alternatives, offers, my
			// shift, time off; populateContent later retitles the offer and my-shift headers by
			// count.
			LinkedHashMap<View, View> headerItems = new LinkedHashMap<View, View>();
			headerItems.put(AppUtils.createSectionHeader(getResources(), R.string.exchange_section_alternatives,
					getLayoutInflater(), advertisementColour), altExchangeLayout);
			headerItems.put(AppUtils.createSectionHeader(getResources(), R.string.exchange_section_offer,
					getLayoutInflater(), bidColour), bidsLayout);
			headerItems.put(AppUtils.createSectionHeader(getResources(), R.string.exchange_section_my_shift,
					getLayoutInflater(), shiftColour), shiftsLayout);
			headerItems.put(AppUtils.createSectionHeader(getResources(), R.string.exchange_section_time_off,
					getLayoutInflater(), timeOffColour), lockedDaysLayout);
			binding.listLayout.addGroups(headerItems, getLayoutInflater(), R.layout.exchange_day_group);
			binding.listLayout.setArrowIcon(R.id.arrow);
			populateContent(dayData);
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
