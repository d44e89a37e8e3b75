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

/**
 * Holds typed references to every view of the item detail layout. The root is a RelativeLayout,
 * and all other fields are required children.
 */
public final class ItemDetailBinding {
    private final RelativeLayout rootLayout;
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
     * Private. Only bind builds instances, after every argument has passed its null check.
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
        this.shiftLetterText = primaryText;
        this.shiftDateText = secondaryText;
        this.shiftBreaksText = tertiaryText;
        this.shiftBreakText = quaternaryText;
        this.noShiftLetterText = labelText1;
        this.noShiftSummaryText = labelText2;
        this.noShiftDateText = labelText3;
        this.noShiftTimeText = labelText4;
        this.noShiftBreakText = labelText5;
    }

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
     * Looks up each child by ID in a fixed order and stops at the first absent one with a
     * NullPointerException naming that ID. A child whose class does not match its field type
     * throws ClassCastException instead. Because nothing is cached, every call repeats all
     * thirty-two lookups, so callers should keep the returned binding rather than binding again.
     */
    public static ItemDetailBinding bind(View rootView) {
        // Several IDs here are consecutive resource values, but each is looked up independently.
        // Reordering these statements only changes which absent view gets reported first.
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, 2131361970);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131361970));
        Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, 2131362004);
        if (cancelButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362004));
        Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, 2131362006);
        if (confirmButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362006));
        // The same ID is also required by ListItemBinding. Both layouts must keep a Button with
        // it, or both bind calls fail.
        Button retryButton = (Button) ViewBindings.findChildViewById(rootView, 2131362028);
        if (retryButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362028));
        TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, 2131362421);
        if (primaryText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362421));
        TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, 2131362422);
        if (secondaryText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362422));
        TextView tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, 2131362423);
        if (tertiaryText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362423));
        TextView quaternaryText = (TextView) ViewBindings.findChildViewById(rootView, 2131362424);
        if (quaternaryText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362424));
        TextView quinaryText = (TextView) ViewBindings.findChildViewById(rootView, 2131362425);
        if (quinaryText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362425));
        LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362426);
        if (infoLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362426));
        Button closeButton = (Button) ViewBindings.findChildViewById(rootView, 2131362504);
        if (closeButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362504));
        LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362569);
        if (detailsLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362569));
        // The card is fetched as a CardView. The layout must use that class, or a subclass of it,
        // for the cast to succeed.
        CardView detailsCard = (CardView) ViewBindings.findChildViewById(rootView, 2131362676);
        if (detailsCard == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362676));
        LinearLayout rowLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362677);
        if (rowLayout1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362677));
        LinearLayout rowLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362678);
        if (rowLayout2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362678));
        LinearLayout rowLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362679);
        if (rowLayout3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362679));
        LinearLayout rowLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362680);
        if (rowLayout4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362680));
        LinearLayout rowLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362681);
        if (rowLayout5 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362681));
        ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362682);
        if (thumbnailImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362682));
        FrameLayout imageFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362683);
        if (imageFrame == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362683));
        // The progress bar is required even when nothing is loading. Hiding it must be done
        // through visibility, not by removing it from the layout.
        ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131362684);
        if (loadingBar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362684));
        TextView labelText1 = (TextView) ViewBindings.findChildViewById(rootView, 2131362685);
        if (labelText1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362685));
        TextView labelText2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362686);
        if (labelText2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362686));
        TextView labelText3 = (TextView) ViewBindings.findChildViewById(rootView, 2131362687);
        if (labelText3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362687));
        TextView labelText4 = (TextView) ViewBindings.findChildViewById(rootView, 2131362688);
        if (labelText4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362688));
        TextView labelText5 = (TextView) ViewBindings.findChildViewById(rootView, 2131362689);
        if (labelText5 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362689));
        TextView labelText6 = (TextView) ViewBindings.findChildViewById(rootView, 2131362690);
        if (labelText6 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362690));
        TextView labelText7 = (TextView) ViewBindings.findChildViewById(rootView, 2131362691);
        if (labelText7 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362691));
        TextView labelText8 = (TextView) ViewBindings.findChildViewById(rootView, 2131362692);
        if (labelText8 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362692));
        TextView labelText9 = (TextView) ViewBindings.findChildViewById(rootView, 2131362693);
        if (labelText9 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362693));
        // Typed as View, so the layout may use any widget for the separator without breaking this
        // cast.
        View separatorView = ViewBindings.findChildViewById(rootView, 2131362694);
        if (separatorView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362694));
        Button footerButton = (Button) ViewBindings.findChildViewById(rootView, 2131362760);
        if (footerButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362760));
        // The cast to RelativeLayout makes the layout's root element type part of this contract.
        // Changing the root in XML requires changing the field type here.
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
     * This class has only this three-argument form. Pass null and false to inflate without a
     * parent; a true flag with a null parent fails in addView.
     */
    public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then attaches, so the parent's layout parameters apply while bind
        // runs on a tree of the same shape.
        View root = inflater.inflate(2131558643, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout that was passed to bind.
     */
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
