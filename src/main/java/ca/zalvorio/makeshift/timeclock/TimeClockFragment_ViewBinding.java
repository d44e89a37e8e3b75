/*
 * Wires the views of a time clock fragment's layout into that fragment's fields, and clears them
 * again later. The constructor looks up each view by its resource id inside the given root view
 * and stores it straight into the target's package-visible field. unbind nulls the same fields and
 * drops the reference to the target, so calling unbind a second time throws.
 */
package ca.zalvorio.makeshift.timeclock;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;

public class TimeClockFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private TimeClockFragment target;

  /**
   * Every lookup is required: findRequiredViewAsType throws if the id is absent from source or the
   * view is not of the given class, and the quoted field name appears in that error. All binding
   * happens here, so the target's fields are usable as soon as the constructor returns.
   */
  public TimeClockFragment_ViewBinding(TimeClockFragment target, View source) {
    this.target = target;

    target.mNoShiftView = Utils.findRequiredViewAsType(source, R.id.no_shift_view, "field 'mNoShiftView'", LinearLayout.class);
    target.mNoShiftTitle = Utils.findRequiredViewAsType(source, R.id.no_shift_title, "field 'mNoShiftTitle'", TextView.class);
    target.mNoShiftDepartmentClockInDate = Utils.findRequiredViewAsType(source, R.id.no_shift_clock_in_date, "field 'mNoShiftDepartmentClockInDate'", TextView.class);
    target.mNoShiftDepartmentClockInTime = Utils.findRequiredViewAsType(source, R.id.no_shift_clock_in_time, "field 'mNoShiftDepartmentClockInTime'", TextView.class);
    target.mNoShiftBreakClockInTime = Utils.findRequiredViewAsType(source, R.id.no_shift_break_clock_in_time, "field 'mNoShiftBreakClockInTime'", TextView.class);
    target.mNoShiftDepartmentName = Utils.findRequiredViewAsType(source, R.id.no_shift_department_name, "field 'mNoShiftDepartmentName'", TextView.class);
    target.mShiftView = Utils.findRequiredViewAsType(source, R.id.shift_view, "field 'mShiftView'", LinearLayout.class);
    target.mShiftStatusTextView = Utils.findRequiredViewAsType(source, R.id.timeclock_fragment_textview_shiftstatus, "field 'mShiftStatusTextView'", TextView.class);
    target.mBreakStatusTextView = Utils.findRequiredViewAsType(source, R.id.timeclock_fragment_textview_breakstatus, "field 'mBreakStatusTextView'", TextView.class);
    target.mBreaksTextView = Utils.findRequiredViewAsType(source, R.id.timeclock_fragment_textview_breaks, "field 'mBreaksTextView'", TextView.class);
    target.mShiftDateView = Utils.findRequiredViewAsType(source, R.id.timeclock_fragment_textview_date_content, "field 'mShiftDateView'", TextView.class);
    // The map overlay is kept as a plain View, so only its presence is checked, not its type.
    target.mMapOverlayView = Utils.findRequiredView(source, R.id.timeclock_fragment_view_mapoverlay, "field 'mMapOverlayView'");
    target.mUserImageView = Utils.findRequiredViewAsType(source, R.id.timeclock_fragment_imageview_user, "field 'mUserImageView'", ImageView.class);
    target.mCancelClockInButton = Utils.findRequiredViewAsType(source, R.id.cancel_clock_in, "field 'mCancelClockInButton'", Button.class);
    target.mClockInButton = Utils.findRequiredViewAsType(source, R.id.clock_in, "field 'mClockInButton'", Button.class);
    target.mCancelBreakClockInButton = Utils.findRequiredViewAsType(source, R.id.cancel_break_clock_in, "field 'mCancelBreakClockInButton'", Button.class);
    target.mBreakClockInButton = Utils.findRequiredViewAsType(source, R.id.break_clock_in, "field 'mBreakClockInButton'", Button.class);
  }

  @Override
  public void unbind() {
    TimeClockFragment target = this.target;
    // A second call throws instead of silently doing nothing, because the target was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so this object no longer keeps the
    // fragment reachable.
    this.target = null;

    // Nulling each field lets the views be collected while the fragment itself lives on. Any later
    // use of these fields sees null.
    target.mNoShiftView = null;
    target.mNoShiftTitle = null;
    target.mNoShiftDepartmentClockInDate = null;
    target.mNoShiftDepartmentClockInTime = null;
    target.mNoShiftBreakClockInTime = null;
    target.mNoShiftDepartmentName = null;
    target.mShiftView = null;
    target.mShiftStatusTextView = null;
    target.mBreakStatusTextView = null;
    target.mBreaksTextView = null;
    target.mShiftDateView = null;
    target.mMapOverlayView = null;
    target.mUserImageView = null;
    target.mCancelClockInButton = null;
    target.mClockInButton = null;
    target.mCancelBreakClockInButton = null;
    target.mBreakClockInButton = null;
  }
}
