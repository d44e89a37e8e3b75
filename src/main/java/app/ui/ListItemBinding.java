package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one list row. It is inflated per row, so its lookups run once for each new
 * row view.
 */
public final class ListItemBinding {
    private final LinearLayout rootLayout;
    public final Button actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout leftLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout rightLayout;
    public final View leftDivider;
    public final LinearLayout bottomLayout;
    public final View bottomDivider;
    public final TextView footerText;

    private ListItemBinding(
            LinearLayout rootLayout,
            Button actionButton,
            TextView titleText,
            TextView subtitleText,
            LinearLayout leftLayout,
            LinearLayout middleLayout,
            LinearLayout rightLayout,
            View leftDivider,
            LinearLayout bottomLayout,
            View bottomDivider,
            TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftLayout = leftLayout;
        this.middleLayout = middleLayout;
        this.rightLayout = rightLayout;
        this.leftDivider = leftDivider;
        this.bottomLayout = bottomLayout;
        this.bottomDivider = bottomDivider;
        this.footerText = footerText;
    }

    /**
     * Checks children in order and reports only the first absent ID. A type mismatch throws
     * ClassCastException instead of NullPointerException.
     */
    public static ListItemBinding bind(View rootView) {
        // This ID is shared with ItemDetailBinding, where it is also required to be a Button.
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, 2131362028);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362028));
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362074);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362074));
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362288);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362288));
        LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362489);
        if (leftLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362489));
        LinearLayout middleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362490);
        if (middleLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362490));
        LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362491);
        if (rightLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362491));
        // Both dividers are typed as View, so any widget class with these IDs is accepted.
        View leftDivider = ViewBindings.findChildViewById(rootView, 2131362492);
        if (leftDivider == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362492));
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362494);
        if (bottomLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362494));
        View bottomDivider = ViewBindings.findChildViewById(rootView, 2131362495);
        if (bottomDivider == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362495));
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, 2131362503);
        if (footerText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362503));
        // The cast requires the row layout's root element to be a LinearLayout.
        return new ListItemBinding(
                (LinearLayout) rootView,
                actionButton,
                titleText,
                subtitleText,
                leftLayout,
                middleLayout,
                rightLayout,
                leftDivider,
                bottomLayout,
                bottomDivider,
                footerText
        );
    }

    /**
     * Inflates detached so the parent's layout parameters still apply. When reusing rows in an
     * adapter, callers usually pass false and let the list attach the view. A true flag needs a
     * non-null parent.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558646, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public android.widget.LinearLayout getRoot() {
        return rootLayout;
    }
}
