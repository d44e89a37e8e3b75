/*
 * Binds the toolbar and the fragment container of a no-shift activity's layout to that activity's
 * fields, and nulls them on unbind. A second unbind throws IllegalStateException because the
 * target reference is already null.
 */
package ca.zalvorio.makeshift.timeclock.noshift;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;

public class NoShiftActivity_ViewBinding implements Unbinder {
  private NoShiftActivity target;

  public NoShiftActivity_ViewBinding(NoShiftActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is of a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NoShiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFragmentContainer = null;
  }
}
