/*
 * Gives typed access to the button, text views, nested layouts and dividers of one list row whose
 * root is a LinearLayout. bind finds each child by ID and throws at the first absent one, so a
 * built instance never holds a null view. inflate builds the row from a layout resource,
 * optionally adds it to a parent, and then binds it. A list that creates one binding per row can
 * keep it and reach the row's views later without searching again.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ListItemBinding {
    /**
     * Root of the row, returned by getRoot; it is the view bind received, cast to LinearLayout.
     */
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

    /**
     * Private, so every instance passes through bind's checks first.
     */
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
     * Looks up children in field order; the first missing ID throws NullPointerException with that
     * resource's name, and a view of another type than its field throws ClassCastException. Both
     * the layout and this method must change together when a row view is renamed or retyped.
     */
    public static ListItemBinding bind(View rootView) {
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.action_button);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle_text));
        LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.left_layout);
        if (leftLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.left_layout));
        LinearLayout middleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.middle_layout);
        if (middleLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.middle_layout));
        LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.right_layout);
        if (rightLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.right_layout));
        // Both dividers are read as plain View with no cast, so their widget type can change in
        // the layout without touching this class.
        View leftDivider = ViewBindings.findChildViewById(rootView, R.id.left_divider);
        if (leftDivider == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.left_divider));
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
        if (bottomLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_layout));
        View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottom_divider);
        if (bottomDivider == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_divider));
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.footer_text);
        if (footerText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.footer_text));
        // The root cast comes last, so a non-LinearLayout root passes every child check and only
        // then throws ClassCastException.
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
     * Used with a parent and false, the row gets that parent's layout params but stays detached;
     * this suits containers such as a RecyclerView that add rows themselves.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the row root, which bind needs, not the parent.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the row's root LinearLayout, the view a caller places in its list or container.
     */
    public android.widget.LinearLayout getRoot() {
        return rootLayout;
    }
}
