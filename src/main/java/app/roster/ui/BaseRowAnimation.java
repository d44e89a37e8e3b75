/*
 * Keeps the open or closed state of one group and applies it to the content view. toggle flips the
 * flag, may pin the content height, shows or hides the content and fades it in. expanded starts
 * false, so a new group counts as closed whatever the content's initial visibility.
 * setAnimationEnabled and setContentHeight are read only inside toggle, so they take effect at the
 * next toggle.
 */
package app.roster.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * One group of an AnimatedListLayout: a header that expands and collapses its content view above
 * a bottom view. With animation enabled the content takes the height given by setContentHeight.
 */
public class BaseRowAnimation {

    private final View headerView;
    private final View contentView;
    private final ViewGroup containerView;
    private final View bottomView;
    private boolean expanded;
    private boolean animationEnabled;
    private int contentHeight;
    /**
     * One AlphaAnimation object is reused for every opening; the constructor sets its 200 ms
     * duration.
     */
    private final Animation expandAnimation = new AlphaAnimation(0f, 1f);

    public BaseRowAnimation(View headerView, View contentView, ViewGroup containerView, View bottomView) {
        this.headerView = headerView;
        this.contentView = contentView;
        this.containerView = containerView;
        this.bottomView = bottomView;
        expandAnimation.setDuration(200);
    }

    public void setExpanded(boolean expanded) {
        // Toggles only when the requested state differs, so setExpanded(true) on an open group
        // does nothing.
        if (this.expanded != expanded) {
            toggle();
        }
    }

    /** Plays on the content when the group opens with animation enabled. */
    public Animation getExpandAnimation() {
        return expandAnimation;
    }

    public void toggle() {
        expanded = !expanded;
        // The height is pinned only when opening with animation on and a positive height. With the
        // default of 0, or with animation off, the content keeps its current height. Closing never
        // resets it, so a pinned height stays for later openings.
        if (expanded && animationEnabled && contentHeight > 0) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            // A view with no layout params yet gets no height set.
            if (params != null) {
                params.height = contentHeight;
                contentView.setLayoutParams(params);
            }
        }
        // GONE, not INVISIBLE, so closed content takes no space in the layout.
        contentView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // The fade plays on every opening with animation on, even when contentHeight is 0 and no
        // height was pinned.
        if (expanded && animationEnabled) {
            contentView.startAnimation(expandAnimation);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** The view holding the group's header, content and bottom. */
    public View getRootView() {
        return containerView;
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getContentView() {
        return contentView;
    }

    public View getBottomView() {
        return bottomView;
    }

    /** Sets the arrow image of the header (its ImageView with id arrow), if it has one. */
    public void setArrowIcon(int iconResId) {
        // findViewById searches the header and everything inside it; a missing view, or one that
        // isn't an ImageView, is ignored.
        View arrow = headerView.findViewById(ca.zalvorio.makeshift.R.id.arrow);
        if (arrow instanceof ImageView) {
            ((ImageView) arrow).setImageResource(iconResId);
        }
    }

    public void setContentHeight(int height) {
        this.contentHeight = height;
    }

    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
    }
}
