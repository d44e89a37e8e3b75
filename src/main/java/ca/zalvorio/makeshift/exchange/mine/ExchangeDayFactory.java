/*
 * Gathers the data for the day screen of one of the user's own posts. IntentArgs loads the
 * advertisement, its shift and its bids from the local database, and PickupBid turns each bid that
 * offers no shift into a shift-shaped row. create takes a valid IntentArgs' shift and list and
 * adds the user's other shifts and time off for the same day into a DayData.
 */
package ca.zalvorio.makeshift.exchange.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import calendar.day.DayData;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.Bid;
import ca.zalvorio.makeshift.data.BidDao;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.GalveRioDao;
import ca.zalvorio.makeshift.data.OthersShift;
import ca.zalvorio.makeshift.data.Shift;
import ca.zalvorio.makeshift.data.UnavailabilityDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds the day of one of the user's own posts for ExchangeShiftsAcceptDayActivity: the posted
 * shift, the shifts offered for it, the user's other shifts that day and that day's time off.
 */
public class ExchangeDayFactory {

	/**
	 * Reads the post from the extra "advertisement id", as the My posts tab and the notifications
	 * send it. Invalid when the post or its shift is no longer stored.
	 */
	public static class IntentArgs {
		private final Advertisement advertisement;
		private final Shift shift;
		/**
		 * Holds offered shifts and PickupBid rows, and stays empty when the advertisement is
		 * missing.
		 */
		private final List<Shift> shifts = new ArrayList<Shift>();

		public IntentArgs(Activity activity, Intent intent) {
			// A missing extra reads as -1.
			long advertisementId = intent.getLongExtra("advertisement id", -1);
			advertisement = MakeShiftApp.instance.daoSession.getAdvertisementDao().load(advertisementId);
			// The posted shift comes from the advertisement itself. isValid fails when either the
			// advertisement or the shift is null.
			shift = advertisement == null ? null : advertisement.getMyExchangedShift();
			if (advertisement == null) {
				return;
			}
			// The offered shifts, in bid order; a pickup bid (no shift offered) stands as a PickupBid,
			// a swap bid whose shift is not stored is left out.
			List<Bid> bids = MakeShiftApp.instance.daoSession.getBidDao().queryBuilder()
					.where(BidDao.Properties.AdvertisementId.eq(advertisement.getId())).list();
			for (Bid bid : bids) {
				OthersShift offered = MakeShiftApp.instance.daoSession.getOthersShiftDao().load(bid.getShiftId());
				if (offered != null) {
					shifts.add(offered);
				} else if (bid.getShiftId() == 0 && shift != null) {
					shifts.add(new PickupBid(bid, (GalveRio) shift));
				}
			}
		}

		public boolean isValid() {
			return advertisement != null && shift != null;
		}

		public Advertisement getAdvertisement() {
			return advertisement;
		}

		public Shift getShift() {
			return shift;
		}

		public List<Shift> getShifts() {
			return shifts;
		}
	}

	/**
	 * A pickup bid on a drop post: the bidder offers no shift, so its row shows the posted shift
	 * under the bidder's name, and its Accept accepts this bid.
	 */
	public static class PickupBid extends OthersShift {
		private final Bid bid;

		PickupBid(Bid bid, GalveRio posted) {
			// Passes the bid's id and the bidder's user id. Every other field is copied from the
			// posted shift, so the row reads like the posted shift.
			super(bid.getId(), posted.getName(), posted.getFormattedShiftTime(), posted.getShortName(),
					posted.getFormattedLongShiftDate(), posted.getFormattedShortShiftDate(), posted.getOvertimeMultiplier(),
					posted.getShiftNotes(), posted.getPosition(), posted.getTimeZone(), posted.getStartDate(),
					posted.getEndDate(), posted.getHideEndTime(), posted.getBreaksString(), posted.getDepartmentId(),
					posted.getJobSiteId(), posted.getDate(), posted.getDayOfMonth(), posted.getFormattedMonthAndYear(),
					posted.getYearAndMonthSortKey(), bid.getUserId());
			this.bid = bid;
			// not stored: the session only resolves its department, job site and bidder
			__setDaoSession(MakeShiftApp.instance.daoSession);
		}

		public Bid getBid() {
			return bid;
		}
	}

	/**
	 * The day of the posted shift (the selected day when none is given): the posted shift as the
	 * day's shift, the offered shifts as bids, the user's other shifts of that date and its time
	 * off.
	 */
	public static DayData create(Date selectedDay, Context dayContext, Advertisement advertisement, Shift shift,
			List<Shift> shifts) {
		DayData dayData = new DayData();
		// shift must be non-null, as isValid ensures. The day is the posted shift's own date, and
		// the selected day is used only when the shift has none.
		Date day = shift.getDate() != null ? shift.getDate() : selectedDay;
		dayData.setDate(day);
		dayData.setShift(shift);
		// A copy, so later changes to the caller's list don't reach the DayData.
		dayData.setBids(new ArrayList<Shift>(shifts));

		// Matches Date by equality, so the user's other shifts must hold the identical day value.
		// The posted shift is excluded by id, and the rest come in start order.
		List<GalveRio> scheduledShifts = MakeShiftApp.instance.daoSession.getGalveRioDao().queryBuilder()
				.where(GalveRioDao.Properties.Date.eq(day), GalveRioDao.Properties.Id.notEq(shift.getId()))
				.orderAsc(GalveRioDao.Properties.StartDate)
				.list();
		dayData.setScheduledShifts(scheduledShifts);
		// Time off is matched to the day the same way, by an equal Date.
		dayData.setTimeOffs(MakeShiftApp.instance.daoSession.getUnavailabilityDao().queryBuilder()
				.where(UnavailabilityDao.Properties.Date.eq(day)).list());
		return dayData;
	}
}
