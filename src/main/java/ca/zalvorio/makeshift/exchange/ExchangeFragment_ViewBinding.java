/*
 * Sets ExchangeFragment's mTabLayout, mProgressBar and mViewPager from Utils.b results for the
 * fragment_tabs, progressbar and fragment_viewpager ids of the source view. It clears all three on
 * unbind, which ExchangeFragment calls from R.
 */
package ca.zalvorio.makeshift.exchange;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;

import com.google.android.material.tabs.TabLayout;

public class ExchangeFragment_ViewBinding implements Unbinder {

  private ExchangeFragment target;

  public ExchangeFragment_ViewBinding(ExchangeFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.b(source, R.id.fragment_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mProgressBar = Utils.b(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mViewPager = Utils.b(source, R.id.fragment_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExchangeFragment target = this.target;
    // Clearing the target on the first unbind makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mProgressBar = null;
    target.mViewPager = null;
  }
}
