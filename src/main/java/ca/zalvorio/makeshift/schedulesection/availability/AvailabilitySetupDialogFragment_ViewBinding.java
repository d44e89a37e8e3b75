/*
 * Binds the twelve views of the availability setup layout to fields of the dialog fragment by
 * resource id, and nulls them again in unbind. The constructor must run on a view hierarchy that
 * already contains every id. The required lookups throw when a view is missing or has the wrong
 * type, and the quoted field names appear in that error.
 */
package ca.zalvorio.makeshift.schedulesection.availability;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;
import ca.zalvorio.makeshift.component.InputFieldView;
import ca.zalvorio.makeshift.component.SwitchView;
import ca.zalvorio.makeshift.component.WeekdaysPickerView;
import ca.zalvorio.makeshiftcommon.views.ProgressButton;

public class AvailabilitySetupDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private AvailabilitySetupDialogFragment target;

  /**
   * source is the inflated root that contains the dialog's views; target receives them directly in
   * its fields.
   */
  public AvailabilitySetupDialogFragment_ViewBinding(AvailabilitySetupDialogFragment target,
      View source) {
    this.target = target;

    // Typed lookups cast the found view to the given class, so a layout change to another widget
    // type fails here instead of at the point of use.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.availability_setup_fragment_textview_title, "field 'mTitleTextView'", TextView.class);
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.availability_setup_fragment_inputfield_starttime, "field 'mStartTimeView'", InputFieldView.class);
    target.mEndTimeView = Utils.findRequiredViewAsType(source, R.id.availability_setup_fragment_inputfield_endtime, "field 'mEndTimeView'", InputFieldView.class);
    target.mFavoriteSwitchView = Utils.findRequiredViewAsType(source, R.id.availability_setup_fragment_switchview_favorite, "field 'mFavoriteSwitchView'", SwitchView.class);
    target.mRepeatingSwitchView = Utils.findRequiredViewAsType(source, R.id.availability_setup_fragment_switchview_repeating, "field 'mRepeatingSwitchView'", SwitchView.class);
    // An untyped lookup; the repeating settings section is kept as a plain View, which is enough
    // to show or hide it.
    target.mRepeatingSettingsView = Utils.findRequiredView(source, R.id.availability_setup_fragment_view_repeating, "field 'mRepeatingSettingsView'");
    target.mWeekdaysPickerView = Utils.findRequiredViewAsType(source, R.id.availability_setup_fragment_weekdayspicker, "field 'mWeekdaysPickerView'", WeekdaysPickerView.class);
    target.mStartDateView = Utils.findRequiredViewAsType(source, R.id.availability_setup_fragment_inputfield_startdate, "field 'mStartDateView'", InputFieldView.class);
    target.mEndDateView = Utils.findRequiredViewAsType(source, R.id.availability_setup_fragment_inputfield_enddate, "field 'mEndDateView'", InputFieldView.class);
    target.mDeleteButton = Utils.findRequiredViewAsType(source, R.id.availability_setup_fragment_button_delete, "field 'mDeleteButton'", ProgressButton.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.availability_setup_fragment_button_cancel, "field 'mCancelButton'", Button.class);
    target.mDoneButton = Utils.findRequiredViewAsType(source, R.id.availability_setup_fragment_button_done, "field 'mDoneButton'", ProgressButton.class);
  }

  /**
   * Can be called only once per binding; a second call throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    AvailabilitySetupDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the back reference before nulling the fields, so the binding no longer holds the
    // fragment.
    this.target = null;

    // Nulling every field lets the views be released once the fragment's view is gone; the
    // fragment must not touch these fields after this.
    target.mTitleTextView = null;
    target.mStartTimeView = null;
    target.mEndTimeView = null;
    target.mFavoriteSwitchView = null;
    target.mRepeatingSwitchView = null;
    target.mRepeatingSettingsView = null;
    target.mWeekdaysPickerView = null;
    target.mStartDateView = null;
    target.mEndDateView = null;
    target.mDeleteButton = null;
    target.mCancelButton = null;
    target.mDoneButton = null;
  }
}
