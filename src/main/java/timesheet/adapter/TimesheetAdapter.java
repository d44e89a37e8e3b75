/*
 * Flattens timesheets into one RecyclerView list: each timesheet with punches becomes a header row
 * followed by its punches in Punch.getPunchComparator order. setTimesheets builds the list, and
 * getItemViewType, onCreateViewHolder and onBindViewHolder dispatch on each entry's type to
 * TimesheetHolder or PunchHolder. Header rows show total hours and an approve button that starts
 * an ApprovalTask. Punch rows show times and an expandable detail section whose open state
 * ExpansionManager keeps by punch id. One time zone and location name, taken from the timesheets,
 * are shared by all rows.
 */
package timesheet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.Punch;
import ca.zalvorio.makeshift.data.Timesheet;
import ca.zalvorio.makeshift.data.abstracts.BreakPunchAbstract;

import app.expand.ExpandableHelper;
import app.expand.ExpandableTouchHandler;
import app.expand.ExpansionManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.roster.ui.DividerItemDecoration;
import app.roster.ui.ShiftSummary;

import app.roster.util.AppUtils;
import app.roster.util.DateFormatUtils;
import app.roster.util.DateFormatUtils.DatePattern;
import app.roster.util.ShiftViewBinder;

import androidx.core.util.Pair;

public class TimesheetAdapter extends RecyclerView.Adapter implements DividerItemDecoration.DividerFilter {
   private Activity activity;
   /**
    * Each entry pairs an Integer view type with the Timesheet or Punch it binds; its index is the
    * adapter position.
    */
   private List items;
   private RecyclerView recyclerView;
   private ExpansionManager expansionManager;
   /**
    * Both are set once, from the first timesheet whose location gives a non-null value, and later
    * setTimesheets calls do not reset them; every punch row formats times with this zone.
    */
   private String timeZone;
   private String locationName;

   public TimesheetAdapter(Activity activity, RecyclerView recyclerView) {
      this.timeZone = null;
      this.locationName = null;
      this.activity = activity;
      this.items = new ArrayList();
      this.recyclerView = recyclerView;
      this.expansionManager = new ExpansionManager(this.recyclerView);
   }

   static String formatHours(long seconds) {
      return formatHourDecimal(seconds);
   }

   /**
    * Seconds are divided by 3600 and printed to two decimals in the default locale: 27000 gives
    * 7.50 and 5400 gives 1.50, though some locales use a comma.
    */
   private static String formatHourDecimal(long seconds) {
      return String.format("%.2f", seconds / (60.0 * 60.0));
   }

   /**
    * Rebuilds the list from scratch and sorts each timesheet's own punch list in place, so the
    * caller's objects see the new order. A timesheet with a null or empty list adds no rows but
    * still feeds the time zone and location name.
    */
   public void setTimesheets(Collection timesheets) {
      this.items.clear();
      Iterator timesheetIterator = timesheets.iterator();

      // View type 2 is a timesheet header, view type 3 one of its punches.
      while(timesheetIterator.hasNext()) {
         Timesheet timesheet = (Timesheet)timesheetIterator.next();
         List punches = timesheet.getPunchList();
         if (punches != null) {
            Collections.sort(punches, Punch.getPunchComparator());
         }
         if (punches != null && punches.size() > 0) {
            this.items.add(new Pair(2, timesheet));
            Iterator punchIterator = punches.iterator();

            while(punchIterator.hasNext()) {
               Punch punch = (Punch)punchIterator.next();
               this.items.add(new Pair(3, punch));
            }
         }

         if (this.timeZone == null) {
            this.timeZone = timesheet.getLocation().getTimeZone();
         }

         if (this.locationName == null) {
            this.locationName = timesheet.getLocation().getName();
         }
      }

   }

   @Override
   public boolean accepts(int position) {
      return this.getItemViewType(position) == 3 && position + 1 < this.items.size() && this.getItemViewType(position + 1) == 3;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      return (Integer)((Pair)this.items.get(position)).first;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int viewType = this.getItemViewType(position);
      if (viewType != 2) {
         if (viewType == 3) {
            PunchHolder punchHolder = (PunchHolder)holder;
            punchHolder.bindPunchDetails((Punch)((Pair)this.items.get(position)).second);
         }
      } else {
         TimesheetAdapter.TimesheetHolder timesheetHolder = (TimesheetAdapter.TimesheetHolder)holder;
         timesheetHolder.bindData((Timesheet)((Pair)this.items.get(position)).second);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LinearLayout view;
      Object holder;
      if (viewType != 2) {
         if (viewType != 3) {
            // setTimesheets stores only types 2 and 3, so this null is reached only for a type
            // getItemViewType never returns.
            holder = null;
         } else {
            view = (LinearLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_shift_row, parent, false);
            holder = new PunchHolder(view);
         }
      } else {
         view = (LinearLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.timesheet_row, parent, false);
         holder = new TimesheetAdapter.TimesheetHolder(view);
      }

      return (RecyclerView.ViewHolder)holder;
   }

   /**
    * An inner holder, so it can use the adapter's activity; the static accessors let ApprovalTask
    * reach its button and its state refresh.
    */
   class TimesheetHolder extends RecyclerView.ViewHolder {
      private TextView dateText;
      private TextView hoursText;
      private Button approveButton;
      private TextView statusText;

      private TimesheetHolder(LinearLayout view) {
         super(view);
         this.dateText = (TextView)view.findViewById(R.id.dateWorked);
         this.hoursText = (TextView)view.findViewById(R.id.hoursWorked);
         this.approveButton = (Button)view.findViewById(R.id.timesheet_approve_button);
         this.statusText = (TextView)view.findViewById(R.id.timesheet_approve_message);
      }

      static Button getApproveButton(TimesheetAdapter.TimesheetHolder holder) {
         return holder.approveButton;
      }

      static void refreshApprovalState(TimesheetAdapter.TimesheetHolder holder, Timesheet timesheet) {
         holder.updateApprovalState(timesheet);
      }

      /**
       * The button is disabled before the task starts, so a second tap cannot launch another run;
       * ApprovalTask.onFinished turns it back on.
       */
      private void onApproveClicked(Timesheet timesheet, View view) {
         this.approveButton.setEnabled(false);
         (new ApprovalTask(this, timesheet.getPunchList(), TimesheetAdapter.this.activity, timesheet)).execute();
      }

      private void updateApprovalState(Timesheet timesheet) {
         if (!timesheet.getApprovable()) {
            // Holders are recycled, so the text is cleared first; otherwise a message from the
            // previously bound timesheet would remain and make the check below show it.
            this.statusText.setText("");
            this.approveButton.setEnabled(false);
            // A locally approved sheet shows the approved message and the unapprove label, yet the
            // button stays disabled in this branch.
            if (timesheet.isLocallyApproved()) {
               this.statusText.setText(R.string.approved);
               this.approveButton.setText(R.string.unapprove);
            } else {
               if (timesheet.isPayPeriodIncomplete()) {
                  this.statusText.setText(R.string.timesheet_incompletepayperiod);
               }

               this.approveButton.setText(R.string.approve);
            }

            TextView status = this.statusText;
            byte visibility;
            // 0 is View.VISIBLE and 8 is View.GONE, so the status shows only if a branch above set
            // text. Example: a sheet that is not approvable, not locally approved and in a
            // complete pay period leaves the text empty, so it is hidden.
            if (status.getText().length() > 0) {
               visibility = 0;
            } else {
               visibility = 8;
            }

            status.setVisibility(visibility);
         } else {
            this.approveButton.setEnabled(true);
            this.approveButton.setText(R.string.approve);
            this.statusText.setVisibility(View.GONE);
         }

      }

      private void bindData(final Timesheet timesheet) {
         this.dateText.setText(timesheet.getFormattedDate());
         // The total work duration is cut to an int count of seconds before formatting.
         this.hoursText.setText(TimesheetAdapter.this.activity.getString(R.string.hoursWorked_with_value, new Object[]{TimesheetAdapter.formatHours(timesheet.getTotalWorkDuration().intValue())}));
         this.updateApprovalState(timesheet);
         // The listener is replaced on every bind, so its lambda captures the timesheet now shown
         // in this recycled holder.
         this.approveButton.setOnClickListener(view -> this.onApproveClicked(timesheet, view));
      }
   }

   /**
    * Punch row whose detail section opens and closes through ExpandableHelper; ExpansionManager
    * reaches that helper through getSection.
    */
   private class PunchHolder extends RecyclerView.ViewHolder implements ExpansionManager.ExpansionListener {
      private TextView dateText;
      private TextView hoursText;
      private TextView timeText;
      private LinearLayout detailsLayout;
      private ExpandableHelper expandableHelper;
      private View toggleView;

      private PunchHolder(LinearLayout view) {
         super(view);
         this.dateText = (TextView)view.findViewById(R.id.dateWorked);
         this.hoursText = (TextView)view.findViewById(R.id.hoursWorked);
         this.timeText = (TextView)view.findViewById(R.id.timeWorked);
         this.detailsLayout = (LinearLayout)view.findViewById(R.id.shiftDetails);
         View toggleIcon = view.findViewById(R.id.toggleIcon);
         ((ImageView)toggleIcon).setColorFilter(ContextCompat.getColor(TimesheetAdapter.this.activity, R.color.grey));
         this.expandableHelper = new ExpandableHelper(view, this.detailsLayout, (ImageView)toggleIcon);
         this.toggleView = view.findViewById(R.id.toggleTarget);
         this.expandableHelper.setListener(new ExpandableTouchHandler(TimesheetAdapter.this.recyclerView, view));
      }

      private void onToggleClicked(Punch punch, View view) {
         // Open state is keyed by punch id, not by adapter position.
         TimesheetAdapter.this.expansionManager.onToggle(this.expandableHelper, punch.getId());
      }

      private void bindPunchDetails(final Punch punch) {
         this.dateText.setText(DateFormatUtils.formatDate(punch.getPunchedInAt(), DatePattern.WEEKDAY_COMMA_SHORT_MONTH_DAY, TimesheetAdapter.this.timeZone));
         this.hoursText.setText(TimesheetAdapter.this.activity.getString(R.string.hoursWorked_with_value, new Object[]{TimesheetAdapter.formatHours(punch.getWorkDuration().intValue())}));
         this.timeText.setText(TimesheetAdapter.this.activity.getString(R.string.formatted_from_to, new Object[]{AppUtils.formatTime(punch.getPunchedInAt(), TimesheetAdapter.this.timeZone), AppUtils.formatTime(punch.getPunchedOutAt(), TimesheetAdapter.this.timeZone)}));
         ShiftSummary summary = new ShiftSummary();
         // A punch with no shift start is labelled unscheduled; otherwise the name is the shift's
         // start-to-end range in the adapter's time zone.
         if (punch.getShiftStartsAt() == null) {
            summary.setName(MakeShiftApp.instance.getResources().getString(R.string.shift_unscheduled));
         } else {
            summary.setName(TimesheetAdapter.this.activity.getString(R.string.shift_time_range, new Object[]{AppUtils.formatTime(punch.getShiftStartsAt(), TimesheetAdapter.this.timeZone), AppUtils.formatTime(punch.getShiftEndsAt(), TimesheetAdapter.this.timeZone)}));
         }

         summary.setPosition(punch.getPosition());
         summary.setLocation(TimesheetAdapter.this.locationName);
         summary.setDepartment(punch.getDepartmentName());
         summary.setJobSite(punch.getJobSiteName());
         summary.setNotes(punch.getCompiledNotes());
         summary.setAddress(punch.getJobSiteAddress());
         summary.setSummary(BreakPunchAbstract.getBreakPunchesString(punch, TimesheetAdapter.this.timeZone));
         ShiftViewBinder.bindShiftDetails(this.detailsLayout, summary);
         // resetHeights runs after the detail views are refilled and before setExpanded applies
         // this punch's stored state, since the same helper served other punches in earlier binds.
         this.expandableHelper.resetHeights();
         this.toggleView.setOnClickListener(view -> this.onToggleClicked(punch, view));
         this.expandableHelper.setExpanded(TimesheetAdapter.this.expansionManager.isOpen(punch.getId()));
         // Registers this helper with the manager under the punch id.
         TimesheetAdapter.this.expansionManager.bindId(this.expandableHelper, punch.getId());
      }

      @Override
      public ExpandableHelper getSection() {
         return this.expandableHelper;
      }
   }
}
