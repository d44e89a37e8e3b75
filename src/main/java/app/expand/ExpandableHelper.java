/*
 * Animates a content view between a collapsed and an expanded height that differ by the measured
 * height of a toggle view. expand and collapse start a height animation, then flip the expanded
 * flag, rotate an optional arrow, and show the toggle or fade it out. The animation end handler
 * and the fade end handler read that flag later. Each frame writes the animated height into the
 * content's layout params and passes it to an optional ExpandListener, which is also told when the
 * animation starts and ends. Heights are measured once and cached until resetHeights, and
 * setExpanded changes state without animating.
 */
package app.expand;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class ExpandableHelper {

    private View toggleView;
    private View contentView;
    private ImageView arrowView;
    /**
     * The end handlers run after expand or collapse has flipped this flag, so they see the new
     * state, not the one the animation started from.
     */
    private boolean expanded = false;
    /**
     * Zero means not measured yet, and the getters fill it lazily; a height that truly measures
     * zero is measured again on every call.
     */
    private int expandedHeight = 0;
    private int collapsedHeight = 0;
    private ExpandListener listener;

    public ExpandableHelper(View contentView, View toggleView, ImageView arrowView) {
        this.contentView = contentView;
        this.toggleView = toggleView;
        this.arrowView = arrowView;
    }

    /**
     * Runs for 370 ms. The listener gets from and to at the start and onReset at the end; a
     * collapsed helper then hides the toggle, and the content returns to WRAP_CONTENT so it is no
     * longer pinned to the last animated value.
     */
    private void animateHeight(final int from, final int to) {
        ValueAnimator heightAnimation = ValueAnimator.ofInt(from, to);
        heightAnimation.setDuration(370);
        heightAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        heightAnimation.addUpdateListener(animator -> onAnimationUpdate(animator));
        heightAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) listener.onExpandStarting(from, to);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onReset();
                if (!expanded) {
                    // the fade ends (hiding the toggle) before the row re-measures
                    toggleView.clearAnimation();
                    toggleView.setVisibility(View.GONE);
                }
                contentView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        heightAnimation.start();
    }

    private void rotateArrow(long duration) {
        if (arrowView != null) {
            // Runs after the flag flips. Expanding turns the arrow from 0 to -180 degrees about
            // its centre, and collapsing turns it from -180 back to 0; fillAfter keeps the final
            // angle, and a duration of 0 snaps straight to it.
            Animation rotate = new RotateAnimation(expanded ? 0 : -1 * 180, (!expanded ? 0 : -1) * 180, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            rotate.setFillAfter(true);
            rotate.setDuration(duration);
            arrowView.startAnimation(rotate);
        }
    }

    private void fadeOutToggle() {
        Animation fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(370);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fade can finish after a new expand has begun, and this check keeps the
                // toggle shown in that case.
                if (expanded) return;
                toggleView.setVisibility(View.GONE);
                toggleView.setEnabled(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        toggleView.startAnimation(fadeOutAnimation);
    }

    private int measureToggleHeight() {
        // The toggle is measured at most as wide as the content and with unbounded height, which
        // gives its natural height.
        final int toggleWidth = View.MeasureSpec.makeMeasureSpec(contentView.getWidth(), View.MeasureSpec.AT_MOST);
        final int toggleHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        toggleView.measure(toggleWidth, toggleHeight);
        return toggleView.getMeasuredHeight();
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.height = (Integer) animation.getAnimatedValue();
        contentView.requestLayout();

        if (listener != null) listener.onHeightChanged((Integer) animation.getAnimatedValue());
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void collapse() {
        if (!expanded) return;
        // Both heights are read before the flag flips, because each getter picks its formula from
        // the current state.
        animateHeight(getExpandedHeight(), getCollapsedHeight());

        expanded = false;
        rotateArrow(370);
        // The toggle is disabled at once so it can't be tapped while it fades; the fade's end
        // handler then hides it.
        toggleView.setEnabled(false);
        fadeOutToggle();
    }

    public void expand() {
        if (expanded) return;
        animateHeight(getCollapsedHeight(), getExpandedHeight());

        expanded = true;
        rotateArrow(370);
        // The toggle is made visible right away, so the growing content height reveals it.
        toggleView.setVisibility(View.VISIBLE);
        toggleView.setEnabled(true);
    }

    public void setListener(ExpandListener listener) {
        this.listener = listener;
    }

    public ExpandListener getListener() {
        return this.listener;
    }

    /**
     * Example: content 120 px high while collapsed, with a 60 px toggle, gives 180; if the helper
     * is already expanded, the current height is used as it is.
     */
    public int getExpandedHeight() {
        if (expandedHeight == 0) {
            if (expanded) {
                expandedHeight = contentView.getHeight();
            } else {
                expandedHeight = contentView.getHeight() + measureToggleHeight();
            }
        }
        return expandedHeight;
    }

    public int getCollapsedHeight() {
        if (collapsedHeight == 0) {
            if (expanded) {
                // While expanded, the toggle's height is part of the content, so it is subtracted:
                // 180 minus 60 gives 120.
                collapsedHeight = contentView.getHeight() - measureToggleHeight();
            } else {
                collapsedHeight = contentView.getHeight();
            }
        }
        return collapsedHeight;
    }

    /**
     * The next getter call measures again, which is needed whenever the content or toggle size has
     * changed.
     */
    public void resetHeights() {
        expandedHeight = 0;
        collapsedHeight = 0;
    }

    /**
     * No height animation runs. The arrow snaps with a zero-length rotation only when the state
     * really changes, while the toggle visibility and the layout request are applied on every
     * call.
     */
    public void setExpanded(boolean expanded) {
        if (expanded != this.expanded) {
            this.expanded = expanded;
            rotateArrow(0);
        }

        if (expanded) {
            toggleView.setVisibility(View.VISIBLE);
            toggleView.setEnabled(true);
        } else {
            toggleView.setVisibility(View.GONE);
            toggleView.setEnabled(false);
        }
        contentView.requestLayout();
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Provides updates on lifecycle events for the expandable toggle.
     */
    public interface ExpandListener {

        /**
         * Called on each animation frame with the height just applied to the content.
         */
        void onHeightChanged(int height);

        /**
         * Called when the current height animation has ended.
         */
        void onReset();

        /**
         * Called when the height animation starts.
         *
         * @param fromHeight The height before the animation.
         * @param toHeight   The expected height after the animation is complete.
         */
        void onExpandStarting(int fromHeight, int toHeight);

    }

}
