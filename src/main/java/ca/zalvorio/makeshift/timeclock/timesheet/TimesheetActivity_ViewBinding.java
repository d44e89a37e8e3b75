/*
 * Fills TimesheetActivity's tab layout, progress bar, view pager and empty container fields from
 * the given root view. Each lookup is required, so any missing id fails when the activity binds.
 * unbind clears the same four fields and drops the activity reference, and it can succeed only
 * once.
 */
package ca.zalvorio.makeshift.timeclock.timesheet;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import ca.zalvorio.makeshift.android.R;

import com.google.android.material.tabs.TabLayout;

public class TimesheetActivity_ViewBinding implements Unbinder {
  private TimesheetActivity target;

  public TimesheetActivity_ViewBinding(TimesheetActivity target, View source) {
    this.target = target;

    target.mTablayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_tabs, "field 'mTablayout'", TabLayout.class);
    target.mProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mViewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_viewpager, "field 'mViewPager'", ViewPager.class);
    // Untyped lookup, so mEmptyView stays a plain View.
    target.mEmptyView = butterknife.internal.Utils.findRequiredView(source, R.id.empty_container, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    TimesheetActivity target = this.target;
    // Target is nulled on the first call, so a repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mProgressBar = null;
    target.mViewPager = null;
    target.mEmptyView = null;
  }
}
