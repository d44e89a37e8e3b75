/*
 * Binds the tab strip and the view pager of the availability overview screen to the activity's
 * fields, and nulls both in unbind. Each lookup throws if its id is missing from the inflated
 * layout.
 */
package ca.zalvorio.makeshift.schedulesection.availability.overview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;

import com.google.android.material.tabs.TabLayout;

public class AvailabilityOverviewActivity_ViewBinding implements Unbinder {
  private AvailabilityOverviewActivity target;

  public AvailabilityOverviewActivity_ViewBinding(AvailabilityOverviewActivity target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.availability_overview_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.availability_overview_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AvailabilityOverviewActivity target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
