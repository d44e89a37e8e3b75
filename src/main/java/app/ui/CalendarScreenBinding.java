/*
 * Gives typed access to the calendar, date button and date text of one screen whose root view is a
 * LinearLayout. bind finds each child under a given root and throws if any is absent. inflate and
 * inflateWithParent first build the view tree from a layout resource and then pass its root to
 * bind, so every way in ends in the same checks.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ca.zalvorio.makeshift.component.calendar.PresentMakeShiftCalendar;

public final class CalendarScreenBinding {
    private final LinearLayout rootLayout;
    public final PresentMakeShiftCalendar calendar;
    public final Button dateButton;
    public final TextView dateText;

    /**
     * Private, so every instance comes from bind, which has already found all three views.
     */
    private CalendarScreenBinding(
            LinearLayout rootLayout,
            PresentMakeShiftCalendar calendar,
            Button dateButton,
            TextView dateText
    ) {
        this.rootLayout = rootLayout;
        this.calendar = calendar;
        this.dateButton = dateButton;
        this.dateText = dateText;
    }

    /**
     * Finds each child by ID in field order and throws at the first one missing; the message names
     * that resource. A view of the wrong type, or a root that is not a LinearLayout, throws
     * ClassCastException instead.
     */
    public static CalendarScreenBinding bind(View rootView) {
        PresentMakeShiftCalendar calendar = (PresentMakeShiftCalendar) ViewBindings.findChildViewById(rootView, 2131362697);
        if (calendar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362697));
        Button dateButton = (Button) ViewBindings.findChildViewById(rootView, 2131362698);
        if (dateButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362698));
        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, 2131362699);
        if (dateText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362699));
        return new CalendarScreenBinding(
                (LinearLayout) rootView,
                calendar,
                dateButton,
                dateText
        );
    }

    public static CalendarScreenBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static CalendarScreenBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root rather than the parent, which
        // bind needs. A parent, when given, still shapes the root's layout params.
        View root = inflater.inflate(2131558649, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here, so callers
            // pass a parent whenever they ask to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    public android.widget.LinearLayout getRoot() {
        return rootLayout;
    }
}
