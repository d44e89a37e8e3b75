/*
 * Binds the time-off calendar's warning label to the activity's field and nulls it again in
 * unbind. The lookup throws if the label is missing.
 */
package ca.zalvorio.makeshift.schedulesection.availability.timeoff;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;

public class TimeOffCalendarActivity_ViewBinding implements Unbinder {
  private TimeOffCalendarActivity target;

  public TimeOffCalendarActivity_ViewBinding(TimeOffCalendarActivity target, View source) {
    this.target = target;

    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.timeoff_calendar_activity_warning, "field 'mWarningView'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeOffCalendarActivity target = this.target;
    // Null here means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWarningView = null;
  }
}
