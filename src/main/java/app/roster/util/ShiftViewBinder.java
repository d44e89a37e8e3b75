/*
 * Fills shift row views and wires their request buttons. bindShift and bindShiftWithActivity set
 * the title, exchange label, message view and notes from an optional advertisement. They then
 * always hand a ShiftSummary of the shift to bindShiftDetails for the date, time, place, notes,
 * multiplier and summary fields. bindOfferedShiftButton attaches a ShiftRequestClickListener that
 * may ask for confirmation, then creates or removes a request and clears every cache singleton.
 * Unavailable days are compared as whole UTC days since the epoch.
 */
package app.roster.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.component.MessageView;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Advertisement;
import ca.zalvorio.makeshift.data.OfferedShift;
import ca.zalvorio.makeshift.data.OthersShift;
import ca.zalvorio.makeshift.data.GalveRio;
import ca.zalvorio.makeshift.data.ShiftInterface;
import ca.zalvorio.makeshift.data.Unavailability;
import ca.zalvorio.makeshift.data.User;

import app.roster.ui.MessageDialogBuilder;
import app.roster.ui.ShiftSummary;
import analytics.Analytics;

import requests.CreateShiftRequest;
import removals.RemoveShiftRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class ShiftViewBinder {

    /**
     * Chooses the others or mine format by ownership and fills in the user's name.
     */
    public static String getShiftUserLabel(User user, boolean isOthersShift) {
        int formatId = isOthersShift ? R.string.dropped_shift_format_others : R.string.dropped_shift_format_mine;
        String format = MakeShiftApp.instance.getResources().getString(formatId, user.getName());
        return format;
    }

    /**
     * Expects an exchange advertisement to exist for the shift id. For another user's shift, the
     * counterpart is that user's exchanged shift, falling back to the viewer's own; otherwise only
     * the viewer's own is used. The counterpart's name fills the format. With no counterpart, the
     * empty variants are used and the name slot gets an empty string.
     */
    public static String getExchangeDescription(User user, boolean isOthersShift, ShiftInterface others) {
        String shortDate = Advertisement.getExchangeShortDate(others.getId());
        ShiftInterface galveRio = null;
        Advertisement ad = Advertisement.getExchangeAdvertisement(others.getId());
        if(ad.getOtherUsersExchangedShift() != null && isOthersShift)
            galveRio = ad.getOtherUsersExchangedShift();
        else if(ad.getMyExchangedShift() != null)
            galveRio = ad.getMyExchangedShift();

        String shiftDate = galveRio == null ? null : galveRio.getName();
        int swap = shiftDate == null ? R.string.swap_shift_format_empty : R.string.swap_shift_format;
        int main = shiftDate == null ? R.string.main_shift_format_empty : R.string.main_shift_format;
        if (shiftDate == null)
            shiftDate = "";
        return MakeShiftApp.instance.getResources().getString(isOthersShift ? swap : main, user.getName(), shiftDate, shortDate);
    }

    /**
     * Passes no activity, so the message view stays hidden.
     */
    public static View bindShift(ShiftInterface shift, View shiftView, User shiftUser, Advertisement ad) {

        return bindShiftWithActivity(shift,shiftView,shiftUser,ad,null);
    }

    /**
     * With exchanges enabled and an ad present, an accepted ad with a known user yields a
     * description: the drop label when getDrop is true, else the exchange description. A non-empty
     * description shows the exchange container under a fixed title. Otherwise, another user's
     * shift shows that user's name and message view, and the row says whether coverage or a swap
     * is asked. Without exchanges or an ad, only the name and message view are set.
     */
    public static View bindShiftWithActivity(ShiftInterface shift, View shiftView, User shiftUser, Advertisement ad, Activity activityMaybe) {
        MessageView messageView = (MessageView) shiftView.findViewById(R.id.messageView);
        if ( AppSettings.isExchangesEnabled() && ad != null) {
            TextView title = (TextView) shiftView.findViewById(R.id.name);
            boolean adAccepted = ad.getState().equals("accepted");
            String description = null;
            if ( adAccepted && shiftUser != null) {
                // Ownership for the labels is decided by the GalveRio type, while the name and
                // message branch below tests OthersShift.
                boolean isOthersShift = shift instanceof  GalveRio;
                // A null drop flag counts as not a drop, here and in the requested-drop label
                // below.
                if (ad.getDrop() != null && ad.getDrop()) {
                    description = getShiftUserLabel(shiftUser, isOthersShift);
                } else {
                    description = getExchangeDescription(shiftUser, isOthersShift, shift);
                }
            }
            if ( description == null || description.length() == 0) {
                if ( shift instanceof OthersShift ) {
                    User user = ( (OthersShift) shift ).getUser();
                    title.setText(user.getName());
                    title.setVisibility(View.VISIBLE);
                    bindMessageView(messageView, user.getId(), activityMaybe);
                }
                TextView requestedDropView = (TextView) shiftView.findViewById(R.id.requestedDrop);
                if(requestedDropView !=null){
                    if ( ad.getDrop() != null && ad.getDrop() )
                        requestedDropView.setText(R.string.requestingToCover);
                    else
                        requestedDropView.setText(R.string.requestingToSwap);
                    requestedDropView.setVisibility(View.VISIBLE);
                }
            } else {
                ((TextView) shiftView.findViewById(R.id.exchangeLabel)).setText(description);
                shiftView.findViewById(R.id.exchangeContainer).setVisibility(View.VISIBLE);
                title.setText(R.string.youAskedToReplace);
                title.setTextColor(ContextCompat.getColor(MakeShiftApp.instance, R.color.default_text_dark));
                title.setVisibility(View.VISIBLE);
            }
            String notes = ad.getNotes();
            if (notes != null && !notes.isEmpty()) {
                shiftView.findViewById(R.id.employeeNotesTitle).setVisibility(View.VISIBLE);
                TextView notesView = (TextView) shiftView.findViewById(R.id.notesView);
                notesView.setText(notes);
                notesView.setVisibility(View.VISIBLE);
            }
        } else {
            if ( shift instanceof OthersShift ) {
                User user = ( (OthersShift) shift ).getUser();
                TextView name = (TextView) shiftView.findViewById(R.id.name);
                name.setText(user.getName());
                name.setVisibility(View.VISIBLE);
                bindMessageView(messageView, user.getId(), activityMaybe);
            }
        }
		
		bindShiftDetails(shiftView, new ShiftSummary(shift));
		return shiftView;
	}

    /**
     * Each date becomes whole days since the epoch by long division by 86,400,000 ms, so day
     * boundaries fall at UTC midnight: 1,000,000,000,000 ms gives day 11574. The list holds Long
     * values.
     */
    public static List getUnavailableDays(){
    	List days = new ArrayList();
    	List<Unavailability> unavailables = MakeShiftApp.instance.daoSession.getUnavailabilityDao().loadAll();
    	for(Unavailability u : unavailables){
    		days.add(u.getDate().getTime() / (1000 * 60 * 60 * 24));
    	}
    	return days;	
    }
    /**
     * The quotient is boxed to Long, matching the elements getUnavailableDays stores, so contains
     * compares like with like.
     */
    public static boolean isUnavailableDay(long time, List unavailableDays){
    	return unavailableDays.contains(time / (1000 * 60 * 60 * 24));
    }
	/**
	 * Once the current clock time is past the offer's end, the button is disabled and says
	 * expired, with no listener attached. Otherwise a pending label is set when a reply exists,
	 * and the click listener is attached either way. A null statusView leaves the listener without
	 * a status text view.
	 */
	public static void bindOfferedShiftButton(OfferedShift offered, View statusView, final View listItemView, WeakReference activity, boolean isFullOpenShift) {
		Button requestButton = (Button) listItemView.findViewById(R.id.button);
		Long replyId = offered.getReplyId();
		TextView tvStatus = null;
		if(statusView != null){
			tvStatus = (TextView)statusView.findViewById(R.id.status);
		}

		Date now = new Date(MakeShiftApp.getClock().getCurrentTime());
		if (now.after(offered.getEndDate())) {
			requestButton.setEnabled(false);
			requestButton.setText(MakeShiftApp.instance.getResources().getText(R.string.shiftExpired));
		} else {
			if(replyId != null)
				requestButton.setText(MakeShiftApp.instance.getResources().getText(R.string.shiftPending));
			requestButton.setOnClickListener(new ShiftRequestClickListener(offered, tvStatus, activity, isFullOpenShift));
		}
	}
	/**
	 * Without an activity the message view is left as it is.
	 */
	private static void bindMessageView(MessageView view, long userId, Activity activityMaybe) {
		if ( activityMaybe != null ) {
			view.setVisibility( View.VISIBLE);
			view.bindToUser( activityMaybe, userId);
		}
	}

	public static void bindShiftDetails(View shiftView, ShiftSummary summary) {

		AppUtils.setTextOrHide( (TextView) shiftView.findViewById(R.id.dateView), summary.getDate() );
		AppUtils.setTextOrHide( (TextView) shiftView.findViewById(R.id.timeView), summary.getTime() );
		AppUtils.setTextOrHide( (TextView) shiftView.findViewById(R.id.addressTextView), summary.getAddress() );
		AppUtils.setTextOrHide( (TextView) shiftView.findViewById(R.id.department), summary.getDepartment() );
		AppUtils.setTextOrHide( (TextView) shiftView.findViewById(R.id.jobSiteTextView), summary.getJobSite() );
		AppUtils.setTextOrHide( (TextView) shiftView.findViewById(R.id.position), summary.getLocation() );
		AppUtils.setTextOrHide( (TextView) shiftView.findViewById(R.id.positionTextView), summary.getPosition() );

		TextView notesView = (TextView) shiftView.findViewById(R.id.notesTextView);
		AppUtils.setTextOrHide( notesView, summary.getNotes() );

		TextView rateMultiplierView = (TextView) shiftView.findViewById(R.id.rateMultiplierTextView);
		String rateMultiplier = summary.getOvertimeMultiplier();

		// Only a multiplier other than the exact string 1.0 is shown, formatted through
		// cost_multiplier: 1.5 becomes that format, while null or 1.0 become empty.
		if ( rateMultiplier != null && !rateMultiplier.equals("1.0") )
			rateMultiplier = MakeShiftApp.instance.getResources().getString(R.string.cost_multiplier, rateMultiplier);
		else
			rateMultiplier = "";

		AppUtils.setTextOrHide(rateMultiplierView, rateMultiplier);

		View breakView = (TextView) shiftView.findViewById(R.id.breakView);
		// The break view is hidden only when both the multiplier and notes views ended up GONE.
		if ( rateMultiplierView.getVisibility() == View.GONE
				&&  notesView.getVisibility() == View.GONE )
			breakView.setVisibility(View.GONE);
		else
			breakView.setVisibility(View.VISIBLE);

		String day = summary.getConflictDay();

		AppUtils.setTextOrHide( (TextView) shiftView.findViewById(R.id.conflictDay), day);

		String summaryText = summary.getSummary();

		// hide 'Summary' title when summary is hidden.
		TextView timeOffSummaryView = (TextView) shiftView.findViewById(R.id.summaryTextView);
		AppUtils.setTextOrHide( timeOffSummaryView, summaryText );
		((TextView) shiftView.findViewById(R.id.summaryLabel)).setVisibility(timeOffSummaryView.getVisibility());	
	}

	/**
	 * Keeps the activity through a weak reference so a pending click does not hold it; once the
	 * activity is collected, clicks and confirmations do nothing.
	 */
	private static class ShiftRequestClickListener implements View.OnClickListener {

		OfferedShift shift;
		TextView statusView;
		WeakReference activityRef;
		Button button;
		boolean fullOpenShift;

		public ShiftRequestClickListener(OfferedShift shift, TextView statusView, WeakReference  activityRef, boolean isFullOpenShift) {
			this.shift           = shift;
			this.statusView      = statusView;
			this.activityRef     = activityRef;
			// Confirmation is possible only while the conflicting-time-off setting is UNKNOWN, its
			// default. The setting is read once, when the listener is built.
			if (AppSettings.getAllowingConflictingTimeOff() == AppUtils.ConflictSetting.UNKNOWN.ordinal())
				this.fullOpenShift = isFullOpenShift;
			else
				this.fullOpenShift = false;
				
		}

		/**
		 * Yes submits the request; cancel just closes the dialog.
		 */
		private void showConfirmDialog() {
			AppCompatActivity activity = (AppCompatActivity) activityRef.get();
			if (activity == null) return;
			AlertDialog.Builder confirmation = new MessageDialogBuilder(activity);

			confirmation.setTitle(R.string.leaving_priority_confirmation_title);
			confirmation.setMessage(R.string.leaving_priority_confirmation);
			confirmation.setNegativeButton(android.R.string.cancel, null);
			confirmation.setPositiveButton(android.R.string.yes, new ConfirmClickListener());
			confirmation.show();
		}

		private void submitShiftRequest() {
			AppCompatActivity activity = (AppCompatActivity) activityRef.get();
			// button is set only by onClick, so this runs only after a click, whether direct or
			// through the dialog.
			if (activity == null || button == null) return;
			if(shift.getReplyId() == null) {
				new CreateShiftRequest( statusView, button, shift, activity).execute();
				Analytics.logEvent("available_shift_request_created");
			} else {
				new RemoveShiftRequest( statusView, button, shift, activity).execute();
				Analytics.logEvent("available_shift_request_removed");
			}
			// Clears every cache singleton after starting the request so no cached copy of the old
			// request state is reused.
			AppSettings.resetSingletons();
		}

		@Override
		public void onClick(View requestButton) {
			button = (Button) requestButton;
			// Only creating a request on a full open shift asks first; removing an existing
			// request never does.
			if (fullOpenShift && shift.getReplyId() == null) {
				showConfirmDialog();
			} else {
				submitShiftRequest();
			}
		}

		private class ConfirmClickListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick( DialogInterface dialog, int which ) {
				submitShiftRequest();
			}
		}

	}


}
