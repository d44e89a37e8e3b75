/*
 * Binds the RecyclerView with id pick_list to the picker fragment's mPickList field, throwing if
 * it is missing or of another type. The field is nulled on unbind, and unbinding twice throws
 * IllegalStateException.
 */
package ca.zalvorio.makeshift.timeclock.noshift;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;

public class PickerFragment_ViewBinding implements Unbinder {
  private PickerFragment target;

  public PickerFragment_ViewBinding(PickerFragment target, View source) {
    this.target = target;

    target.mPickList = Utils.findRequiredViewAsType(source, R.id.pick_list, "field 'mPickList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPickList = null;
  }
}
