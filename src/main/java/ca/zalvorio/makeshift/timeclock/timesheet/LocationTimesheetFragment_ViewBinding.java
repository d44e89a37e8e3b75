/*
 * Sets LocationTimesheetFragment's list field from the timesheet_list view in the given root. The
 * lookup is required and typed, so a missing view or a view that is not a RecyclerView fails at
 * bind time. unbind clears the field.
 */
package ca.zalvorio.makeshift.timeclock.timesheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ca.zalvorio.makeshift.android.R;

public class LocationTimesheetFragment_ViewBinding implements Unbinder {
  private LocationTimesheetFragment target;

  public LocationTimesheetFragment_ViewBinding(LocationTimesheetFragment target, View source) {
    this.target = target;

    target.mTimesheetList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.timesheet_list, "field 'mTimesheetList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocationTimesheetFragment target = this.target;
    // Target is nulled on the first call, so a repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimesheetList = null;
  }
}
