/*
 * Gives typed access to the camera screen's buttons, camera preview, layouts, toolbar and header
 * views, all found under one LinearLayout root. Views can only be reached through bind, which
 * checks every required child before it builds an instance. The inflate methods create the tree
 * from a layout resource and then call bind, so a layout that lacks a view fails the same way
 * whichever path is used. After that, callers hold the returned object and use its public fields
 * for the rest of the screen's life.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;

public final class CameraScreenBinding {
    /**
     * Same object as contentLayout, because bind passes the cast root view for both; getRoot
     * exposes it under this name.
     */
    private final LinearLayout rootLayout;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final CameraView cameraView;
    public final LinearLayout controlsLayout;
    public final FrameLayout previewFrame;
    public final LinearLayout bottomLayout;
    public final View divider;
    public final ImageView logoImage;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final LinearLayout contentLayout;

    /**
     * Private, so every instance comes from bind with all views already checked as non-null.
     */
    private CameraScreenBinding(
            LinearLayout rootLayout,
            Button firstButton,
            Button secondButton,
            Button thirdButton,
            CameraView cameraView,
            LinearLayout controlsLayout,
            FrameLayout previewFrame,
            LinearLayout bottomLayout,
            View divider,
            ImageView logoImage,
            TextView titleText,
            Toolbar toolbar,
            LinearLayout contentLayout
    ) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.cameraView = cameraView;
        this.controlsLayout = controlsLayout;
        this.previewFrame = previewFrame;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    /**
     * Looks up each child by ID in the order the fields are declared and throws
     * NullPointerException at the first missing one, naming its resource. Lookups before the
     * failing one are simply discarded. A found view whose type differs from the cast throws
     * ClassCastException, so changing a widget type in the layout needs the matching field type
     * changed here.
     */
    public static CameraScreenBinding bind(View rootView) {
        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, 2131362636);
        if (firstButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362636));
        Button secondButton = (Button) ViewBindings.findChildViewById(rootView, 2131362637);
        if (secondButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362637));
        Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, 2131362638);
        if (thirdButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362638));
        CameraView cameraView = (CameraView) ViewBindings.findChildViewById(rootView, 2131362639);
        if (cameraView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362639));
        LinearLayout controlsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362640);
        if (controlsLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362640));
        FrameLayout previewFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362641);
        if (previewFrame == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362641));
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362642);
        if (bottomLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362642));
        // Kept as a plain View with no cast, so any widget type under this ID is accepted.
        View divider = ViewBindings.findChildViewById(rootView, 2131362643);
        if (divider == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362643));
        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362644);
        if (logoImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362644));
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362645);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362645));
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131362646);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362646));
        // The root itself is used rather than a child lookup, so this cast throws
        // ClassCastException if the layout's root is not a LinearLayout.
        LinearLayout contentLayout = (LinearLayout) rootView;
        return new CameraScreenBinding(
                (LinearLayout) rootView,
                firstButton,
                secondButton,
                thirdButton,
                cameraView,
                controlsLayout,
                previewFrame,
                bottomLayout,
                divider,
                logoImage,
                titleText,
                toolbar,
                contentLayout
        );
    }

    public static CameraScreenBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets default layout params and is attached nowhere; the caller
        // adds it to a container or sets it as content.
        return inflateWithParent(inflater, null, false);
    }

    public static CameraScreenBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root itself, which bind needs,
        // rather than the parent.
        View root = inflater.inflate(2131558625, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps the returned view the root; this throws
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root LinearLayout, which callers hand to the window or a parent as the screen's
     * view.
     */
    public android.widget.LinearLayout getRoot() {
        return rootLayout;
    }
}
