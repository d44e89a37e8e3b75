/*
 * Binds a tab bar and a view pager from the tab_pager layout, whose root must be a LinearLayout;
 * bind fails on the first of the two that is missing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.binding.ViewBindings;

public final class TabPagerBinding2 {
  public final TabLayout tabLayout;
  public final ViewPager viewPager;
  private final LinearLayout rootLayout;

  private TabPagerBinding2(LinearLayout linearLayout, TabLayout tabLayout, ViewPager viewPager) {
    this.rootLayout = linearLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Checks tab_layout before view_pager, and that order decides which id a failure reports.
   */
  public static TabPagerBinding2 bind(View rootView) {
    int i = R.id.tab_layout;
    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    if (tabLayout != null) {
      i = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager != null) {
        return new TabPagerBinding2((LinearLayout) rootView, tabLayout, viewPager);
      }
    }
    // i holds tab_layout or view_pager, whichever lookup returned null first.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }

  public static TabPagerBinding2 inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is never
    // attached.
    return inflateWithParent(inflater, null, false);
  }

  public static TabPagerBinding2 inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_pager, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }
}
