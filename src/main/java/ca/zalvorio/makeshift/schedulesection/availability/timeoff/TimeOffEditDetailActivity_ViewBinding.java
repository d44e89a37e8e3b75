/*
 * Binds the sixteen views of the time-off detail editor to the activity's fields and nulls each of
 * them again in unbind. These cover the type row, the date, the note, the request button, the
 * full-day and partial-day choices with their start and end times, and the conflict message. Each
 * lookup throws if its id is missing or its view has another type. The quoted field names appear
 * only in that error. A second call to unbind also throws.
 */
package ca.zalvorio.makeshift.schedulesection.availability.timeoff;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;

public class TimeOffEditDetailActivity_ViewBinding implements Unbinder {
  private TimeOffEditDetailActivity target;

  public TimeOffEditDetailActivity_ViewBinding(TimeOffEditDetailActivity target, View source) {
    this.target = target;

    // The type row and the partial divider are bound as plain Views, since no widget-specific
    // methods are needed on them.
    target.mSelectTypeRow = Utils.findRequiredView(source, R.id.select_type_row, "field 'mSelectTypeRow'");
    target.mTypeSelect = Utils.findRequiredViewAsType(source, R.id.type_selected, "field 'mTypeSelect'", TextView.class);
    target.mTypeProgress = Utils.findRequiredViewAsType(source, R.id.type_progress, "field 'mTypeProgress'", ProgressBar.class);
    target.mDateView = Utils.findRequiredViewAsType(source, R.id.timeoff_details_date_textview, "field 'mDateView'", TextView.class);
    target.mNoteText = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'mNoteText'", EditText.class);
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.note_text_description, "field 'mDescriptionView'", TextView.class);
    target.mRequestButton = Utils.findRequiredViewAsType(source, R.id.timeoff_details_request_button, "field 'mRequestButton'", Button.class);
    target.mFullDayTextView = Utils.findRequiredViewAsType(source, R.id.full_day, "field 'mFullDayTextView'", TextView.class);
    target.mPartialDayTextView = Utils.findRequiredViewAsType(source, R.id.partial_day, "field 'mPartialDayTextView'", TextView.class);
    target.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTimeView'", TextView.class);
    target.mEndTimeView = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTimeView'", TextView.class);
    target.mPartialDivider = Utils.findRequiredView(source, R.id.partial_divider, "field 'mPartialDivider'");
    // These three ConstraintLayout Group objects change the visibility of every view they
    // reference at once. They hide or show the partial-day time fields, the partial options and
    // the conflict message together.
    target.mPartialTimeGroup = Utils.findRequiredViewAsType(source, R.id.partial_time_group, "field 'mPartialTimeGroup'", Group.class);
    target.mPartialGroup = Utils.findRequiredViewAsType(source, R.id.partial_group, "field 'mPartialGroup'", Group.class);
    target.mPartialConflictTextView = Utils.findRequiredViewAsType(source, R.id.partial_conflict_message_textview, "field 'mPartialConflictTextView'", TextView.class);
    target.mPartialConflictGroup = Utils.findRequiredViewAsType(source, R.id.partial_conflict_group, "field 'mPartialConflictGroup'", Group.class);
  }

  @Override
  public void unbind() {
    TimeOffEditDetailActivity target = this.target;
    // Fails instead of repeating the clearing if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the activity keeps no references to its views after unbinding.
    target.mSelectTypeRow = null;
    target.mTypeSelect = null;
    target.mTypeProgress = null;
    target.mDateView = null;
    target.mNoteText = null;
    target.mDescriptionView = null;
    target.mRequestButton = null;
    target.mFullDayTextView = null;
    target.mPartialDayTextView = null;
    target.mStartTimeView = null;
    target.mEndTimeView = null;
    target.mPartialDivider = null;
    target.mPartialTimeGroup = null;
    target.mPartialGroup = null;
    target.mPartialConflictTextView = null;
    target.mPartialConflictGroup = null;
  }
}
