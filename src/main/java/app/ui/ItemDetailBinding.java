/*
 * Collects typed references to every view of one detail layout under a RelativeLayout root, and
 * exposes many of them under a second set of names as well. bind looks each child up by ID and
 * refuses to build an instance if any is missing, so every field is non-null once an instance
 * exists. The constructor assigns both the layout-style fields and the alias fields from the same
 * arguments. As a result each alias is the very same view object as its partner, not a copy.
 * inflate builds the tree from a layout resource and then defers to bind, so both routes share the
 * same checks.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding {
    /**
     * Root of the tree, reached by callers only through getRoot.
     */
    private final RelativeLayout rootLayout;
    /**
     * The fields from here through footerButton are filled from bind in the same order as the
     * constructor parameters; a mix-up there would silently swap widgets of the same type.
     */
    public final Button actionButton;
    public final Button cancelButton;
    public final Button confirmButton;
    public final Button retryButton;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final TextView quaternaryText;
    public final TextView quinaryText;
    public final LinearLayout infoLayout;
    public final Button closeButton;
    public final LinearLayout detailsLayout;
    public final CardView detailsCard;
    public final LinearLayout rowLayout1;
    public final LinearLayout rowLayout2;
    public final LinearLayout rowLayout3;
    public final LinearLayout rowLayout4;
    public final LinearLayout rowLayout5;
    public final ImageView thumbnailImage;
    public final FrameLayout imageFrame;
    public final ProgressBar loadingBar;
    public final TextView labelText1;
    public final TextView labelText2;
    public final TextView labelText3;
    public final TextView labelText4;
    public final TextView labelText5;
    public final TextView labelText6;
    public final TextView labelText7;
    public final TextView labelText8;
    public final TextView labelText9;
    public final View separatorView;
    public final Button footerButton;

    /**
     * Private, so instances come only from bind after every lookup succeeded. Java needs each
     * final field, the aliases included, set exactly once here, so a new alias field must get its
     * assignment in this body or the class will not compile.
     */
    private ItemDetailBinding(
            RelativeLayout rootLayout,
            Button actionButton,
            Button cancelButton,
            Button confirmButton,
            Button retryButton,
            TextView primaryText,
            TextView secondaryText,
            TextView tertiaryText,
            TextView quaternaryText,
            TextView quinaryText,
            LinearLayout infoLayout,
            Button closeButton,
            LinearLayout detailsLayout,
            CardView detailsCard,
            LinearLayout rowLayout1,
            LinearLayout rowLayout2,
            LinearLayout rowLayout3,
            LinearLayout rowLayout4,
            LinearLayout rowLayout5,
            ImageView thumbnailImage,
            FrameLayout imageFrame,
            ProgressBar loadingBar,
            TextView labelText1,
            TextView labelText2,
            TextView labelText3,
            TextView labelText4,
            TextView labelText5,
            TextView labelText6,
            TextView labelText7,
            TextView labelText8,
            TextView labelText9,
            View separatorView,
            Button footerButton
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.retryButton = retryButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.infoLayout = infoLayout;
        this.closeButton = closeButton;
        this.detailsLayout = detailsLayout;
        this.detailsCard = detailsCard;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.thumbnailImage = thumbnailImage;
        this.imageFrame = imageFrame;
        this.loadingBar = loadingBar;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.labelText9 = labelText9;
        this.separatorView = separatorView;
        this.footerButton = footerButton;

        // The time clock's names for the same views (TimeClockFragment reads these).
        this.clockButton = actionButton;
        // Each alias below holds the same reference as the field named on its right. For example,
        // hiding shiftPanel also hides infoLayout, and setting text on shiftDateText changes
        // secondaryText, because there is only one view.
        this.breakButton = confirmButton;
        this.cancelBreakButton = retryButton;
        this.transferButton = closeButton;
        this.waiverButton = footerButton;
        this.shiftPanel = infoLayout;
        this.noShiftPanel = detailsLayout;
        this.waiverLayout = rowLayout1;
        this.transferLayout = rowLayout2;
        this.photoLayout = imageFrame;
        this.photoImage = thumbnailImage;
        // The four shift text aliases map to primaryText through quaternaryText in order;
        // quinaryText has no alias.
        this.shiftLetterText = primaryText;
        this.shiftDateText = secondaryText;
        this.shiftBreaksText = tertiaryText;
        this.shiftBreakText = quaternaryText;
        // noShift text aliases cover labelText1 through labelText5 only; labelText6 to labelText9
        // are reachable just by their layout-style names.
        this.noShiftLetterText = labelText1;
        this.noShiftSummaryText = labelText2;
        this.noShiftDateText = labelText3;
        this.noShiftTimeText = labelText4;
        this.noShiftBreakText = labelText5;
    }

    /**
     * Declared after the constructor but assigned inside it, which Java allows for final fields.
     * Views such as cancelButton, detailsCard, rowLayout3 to rowLayout5, loadingBar and
     * separatorView have no alias and are reached only by their first name.
     */
    public final Button clockButton;
    public final Button breakButton;
    public final Button cancelBreakButton;
    public final Button transferButton;
    public final Button waiverButton;
    public final LinearLayout shiftPanel;
    public final LinearLayout noShiftPanel;
    public final LinearLayout waiverLayout;
    public final LinearLayout transferLayout;
    public final FrameLayout photoLayout;
    public final ImageView photoImage;
    public final TextView shiftLetterText;
    public final TextView shiftDateText;
    public final TextView shiftBreaksText;
    public final TextView shiftBreakText;
    public final TextView noShiftLetterText;
    public final TextView noShiftSummaryText;
    public final TextView noShiftDateText;
    public final TextView noShiftTimeText;
    public final TextView noShiftBreakText;

    /**
     * Runs one lookup per child in field order and throws NullPointerException at the first
     * missing ID, naming the resource. A type mismatch throws ClassCastException. Since every view
     * is required, adding an optional view to the layout means changing this method, not just the
     * layout.
     */
    public static ItemDetailBinding bind(View rootView) {
        // actionButton comes from the item_detail_action_button ID, while retryButton below is
        // read from the action_button ID, so the two names here do not follow their IDs.
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.item_detail_action_button);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_detail_action_button));
        Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
        if (cancelButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_button));
        Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, R.id.confirm_button);
        if (confirmButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.confirm_button));
        Button retryButton = (Button) ViewBindings.findChildViewById(rootView, R.id.action_button);
        if (retryButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
        TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.primary_text);
        if (primaryText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.primary_text));
        TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.secondary_text);
        if (secondaryText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondary_text));
        TextView tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tertiary_text);
        if (tertiaryText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tertiary_text));
        TextView quaternaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.quaternary_text);
        if (quaternaryText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.quaternary_text));
        TextView quinaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.quinary_text);
        if (quinaryText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.quinary_text));
        LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.info_layout);
        if (infoLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.info_layout));
        Button closeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
        LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.details_layout);
        if (detailsLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.details_layout));
        // CardView comes from the androidx cardview library, so the layout's element under this ID
        // must be that class or one derived from it.
        CardView detailsCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.details_card);
        if (detailsCard == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.details_card));
        LinearLayout rowLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_layout1);
        if (rowLayout1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.row_layout1));
        LinearLayout rowLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_layout2);
        if (rowLayout2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.row_layout2));
        LinearLayout rowLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_layout3);
        if (rowLayout3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.row_layout3));
        LinearLayout rowLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_layout4);
        if (rowLayout4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.row_layout4));
        LinearLayout rowLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.row_layout5);
        if (rowLayout5 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.row_layout5));
        ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.thumbnail_image);
        if (thumbnailImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.thumbnail_image));
        FrameLayout imageFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.image_frame);
        if (imageFrame == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image_frame));
        ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading_bar);
        if (loadingBar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_bar));
        TextView labelText1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_text1);
        if (labelText1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label_text1));
        TextView labelText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_text2);
        if (labelText2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label_text2));
        TextView labelText3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_text3);
        if (labelText3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label_text3));
        TextView labelText4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_text4);
        if (labelText4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label_text4));
        TextView labelText5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_text5);
        if (labelText5 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label_text5));
        TextView labelText6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_text6);
        if (labelText6 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label_text6));
        TextView labelText7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_text7);
        if (labelText7 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label_text7));
        TextView labelText8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_text8);
        if (labelText8 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label_text8));
        TextView labelText9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_text9);
        if (labelText9 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.label_text9));
        // Kept as a plain View, so any widget type under this ID is accepted without a cast.
        View separatorView = ViewBindings.findChildViewById(rootView, R.id.separator_view);
        if (separatorView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.separator_view));
        Button footerButton = (Button) ViewBindings.findChildViewById(rootView, R.id.footer_button);
        if (footerButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.footer_button));
        // The root is cast here, after all child lookups; a layout whose root is not a
        // RelativeLayout gets through every check above and then throws ClassCastException.
        return new ItemDetailBinding(
                (RelativeLayout) rootView,
                actionButton,
                cancelButton,
                confirmButton,
                retryButton,
                primaryText,
                secondaryText,
                tertiaryText,
                quaternaryText,
                quinaryText,
                infoLayout,
                closeButton,
                detailsLayout,
                detailsCard,
                rowLayout1,
                rowLayout2,
                rowLayout3,
                rowLayout4,
                rowLayout5,
                thumbnailImage,
                imageFrame,
                loadingBar,
                labelText1,
                labelText2,
                labelText3,
                labelText4,
                labelText5,
                labelText6,
                labelText7,
                labelText8,
                labelText9,
                separatorView,
                footerButton
        );
    }

    /**
     * The only inflate form this class offers takes a parent and a flag. Pass a null parent with
     * false to inflate without a container.
     */
    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the inflated root, not the parent, and bind
        // receives the view it expects. A non-null parent still supplies layout params for the
        // root.
        View root = inflater.inflate(R.layout.item_detail, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or it throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout root to put on screen or into a parent.
     */
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
