/*
 * Wires the four schedule buttons in the fragment layout to the fragment's click methods, using
 * debouncing listeners that drop rapid repeat taps. Each button must be present in the source
 * view, or findRequiredView fails. unbind clears the target and every listener, and a second
 * unbind throws because target is already null.
 */
package ca.zalvorio.makeshift.schedulesection.calendar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalvorio.makeshift.android.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it to detect a second call.
   */
  private CalendarFragment target;

  /**
   * Each button is kept so unbind can remove its listener and stop it from holding the fragment.
   */
  private View shiftsButton;
  private View availabilityButton;
  private View timeOffButton;
  private View zenvaVanButton;

  public CalendarFragment_ViewBinding(CalendarFragment fragment, View source) {
    this.target = fragment;

    View view;
    view = Utils.findRequiredView(source, R.id.calendar_fragment_shifts_button, "method 'myShiftsClicked'");
    shiftsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.myShiftsClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_fragment_availability_button, "method 'availabilityClicked'");
    availabilityButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.availabilityClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_fragment_timeoff_button, "method 'timeoffClicked'");
    timeOffButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.timeoffClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_fragment_available_shifts_button, "method 'zenvaVanClicked'");
    zenvaVanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.zenvaVanClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of failing on a null button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shiftsButton.setOnClickListener(null);
    shiftsButton = null;
    availabilityButton.setOnClickListener(null);
    availabilityButton = null;
    timeOffButton.setOnClickListener(null);
    timeOffButton = null;
    zenvaVanButton.setOnClickListener(null);
    zenvaVanButton = null;
  }
}
