/*
 * Runs BulkActionTask over a timesheet's punches for one header row. When finished it re-enables
 * that row's approve button. On approval it marks the timesheet as no longer approvable and as
 * locally approved, then redraws the row's approval state.
 */
package timesheet.adapter;

import android.app.Activity;

import ca.zalvorio.makeshift.data.Timesheet;

import java.util.List;

import task.BulkActionTask;

class ApprovalTask extends BulkActionTask {
   final TimesheetAdapter.TimesheetHolder holder;
   final Timesheet timesheet;

   ApprovalTask(TimesheetAdapter.TimesheetHolder holder, List punches, Activity context, Timesheet timesheet) {
      super(punches, context);
      this.holder = holder;
      this.timesheet = timesheet;
   }

   @Override
   public void onFinished() {
      TimesheetAdapter.TimesheetHolder.getApproveButton(this.holder).setEnabled(true);
   }

   @Override
   protected void onApproved() {
      super.onApproved();
      this.timesheet.setApprovable(false);
      this.timesheet.setLocallyApproved(true);
      TimesheetAdapter.TimesheetHolder.refreshApprovalState(this.holder, this.timesheet);
   }
}
