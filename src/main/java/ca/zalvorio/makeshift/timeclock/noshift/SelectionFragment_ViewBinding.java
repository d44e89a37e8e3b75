/*
 * Binds the selection fragment's three picker rows, their dividers, the three text views showing
 * picked values and the clock-in button to its fields, and nulls them all on unbind. Rows and
 * dividers are bound as plain Views, so only their presence is checked, while the text views and
 * button are also type-checked. Any missing id throws. A second unbind throws
 * IllegalStateException because the target is null by then.
 */
package ca.zalvorio.makeshift.timeclock.noshift;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;

public class SelectionFragment_ViewBinding implements Unbinder {
  private SelectionFragment target;

  public SelectionFragment_ViewBinding(SelectionFragment target, View source) {
    this.target = target;

    target.mPickDepartment = Utils.findRequiredView(source, R.id.pick_department, "field 'mPickDepartment'");
    target.mPickJobSite = Utils.findRequiredView(source, R.id.pick_job_site, "field 'mPickJobSite'");
    target.mPickJobSiteDivider = Utils.findRequiredView(source, R.id.pick_job_site_divider, "field 'mPickJobSiteDivider'");
    target.mPickPosition = Utils.findRequiredView(source, R.id.pick_position, "field 'mPickPosition'");
    target.mPickPositionDivider = Utils.findRequiredView(source, R.id.pick_position_divider, "field 'mPickPositionDivider'");
    target.mDepartmentPicked = Utils.findRequiredViewAsType(source, R.id.deparment_picked, "field 'mDepartmentPicked'", TextView.class);
    target.mJobSitePicked = Utils.findRequiredViewAsType(source, R.id.job_site_picked, "field 'mJobSitePicked'", TextView.class);
    target.mPositionPicked = Utils.findRequiredViewAsType(source, R.id.position_picked, "field 'mPositionPicked'", TextView.class);
    target.mClockInButton = Utils.findRequiredViewAsType(source, R.id.clock_in, "field 'mClockInButton'", Button.class);
  }

  @Override
  public void unbind() {
    SelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's show methods find mDepartmentPicked, mJobSitePicked and
    // mPositionPicked null and skip drawing.
    target.mPickDepartment = null;
    target.mPickJobSite = null;
    target.mPickJobSiteDivider = null;
    target.mPickPosition = null;
    target.mPickPositionDivider = null;
    target.mDepartmentPicked = null;
    target.mJobSitePicked = null;
    target.mPositionPicked = null;
    target.mClockInButton = null;
  }
}
