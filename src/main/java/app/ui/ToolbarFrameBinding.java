/*
 * Binds a layout made of a LinearLayout root holding a toolbar and a content frame. The root is
 * exposed both through getRoot and as bodyLayout. bind finds the two children and throws if either
 * is absent, and the inflate methods build the tree and then call bind. The content frame is a
 * FrameLayout where other views can be placed.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFrameBinding {
    private final LinearLayout rootLayout;
    public final FrameLayout contentFrame;
    public final LinearLayout bodyLayout;
    public final Toolbar toolbar;

    private ToolbarFrameBinding(
            LinearLayout rootLayout,
            FrameLayout contentFrame,
            LinearLayout bodyLayout,
            Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.bodyLayout = bodyLayout;
        this.toolbar = toolbar;
    }

    public static ToolbarFrameBinding bind(View rootView) {
        // Throws NullPointerException naming the resource if the frame is missing; it is checked
        // before the toolbar, so a layout lacking both reports the frame.
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content_frame);
        if (contentFrame == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_frame));
        // The root itself rather than a child, so a non-LinearLayout root throws
        // ClassCastException before the toolbar lookup runs.
        LinearLayout bodyLayout = (LinearLayout) rootView;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar_frame_toolbar);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar_frame_toolbar));
        // Passes bodyLayout twice, so the root field and bodyLayout are the same object.
        return new ToolbarFrameBinding(
                bodyLayout,
                contentFrame,
                bodyLayout,
                toolbar
        );
    }

    public static ToolbarFrameBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static ToolbarFrameBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the inflated root for bind; a parent still
        // supplies its layout params, and a true flag with a null parent throws
        // NullPointerException below.
        View root = inflater.inflate(R.layout.toolbar_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public android.widget.LinearLayout getRoot() {
        return rootLayout;
    }
}
