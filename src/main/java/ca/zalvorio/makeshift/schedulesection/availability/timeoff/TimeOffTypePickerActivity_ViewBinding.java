/*
 * Binds the list of time-off types to the picker activity's RecyclerView field and nulls it in
 * unbind. The lookup throws if the id is missing or the view is not a RecyclerView.
 */
package ca.zalvorio.makeshift.schedulesection.availability.timeoff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;

public class TimeOffTypePickerActivity_ViewBinding implements Unbinder {
  private TimeOffTypePickerActivity target;

  public TimeOffTypePickerActivity_ViewBinding(TimeOffTypePickerActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.type_list_view, "field 'mListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeOffTypePickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use mListView until it is bound again.
    target.mListView = null;
  }
}
