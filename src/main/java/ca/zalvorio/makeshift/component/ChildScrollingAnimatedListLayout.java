/*
 * Variant of AnimatedListLayout with no outer scroll view; each group's content sits in its own
 * scroll view from the child_scrolling_list layout. onSizeChanged stores the layout's height, and
 * distributeHeight shares it out. It subtracts the measured heights of the visible content views
 * and allows for headers using the tallest visible one. It then sets the result as every group's
 * content height and enables animation. distributeHeight reads the stored height and measured
 * sizes, so it only gives useful numbers after a size change and a measure pass.
 */
package ca.zalvorio.makeshift.component;

import ca.zalvorio.makeshift.R;

import app.roster.ui.BaseRowAnimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.Iterator;
import java.util.List;

public class ChildScrollingAnimatedListLayout extends AnimatedListLayout {
    /**
     * Height of this layout from the last onSizeChanged; 0 until the first one.
     */
    private int contentHeight;

    public ChildScrollingAnimatedListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View wrapView(View view) {
        // Inflated with no parent, and the inflated root becomes the hidden wrapper. The layout
        // must contain a ScrollView with id scroll_view.
        View v = LayoutInflater.from(this.getContext()).inflate(R.layout.child_scrolling_list, null);
        ((ScrollView)v.findViewById(R.id.scroll_view)).addView(view);
        v.setVisibility(View.GONE);
        return v;
    }

    @Override
    protected BaseRowAnimation createGroup(View headerView, View contentView, ViewGroup containerView, View bottomView) {
        // Unlike the base class, passes on the container argument it was given.
        return new BaseRowAnimation(headerView, contentView, containerView, bottomView);
    }

    @Override
    protected void initLayout() {
        // The container is added directly with no scroll view around it, so scrolling happens only
        // inside each group's content.
        this.contentContainer = this.createContainer();
        this.setLayoutParams(new LayoutParams(-1, -2));
        this.setOrientation(1);
        this.addView(this.contentContainer);
    }

    // Gives every group the height left over by the visible content views and the tallest header
    public void distributeHeight() {
        List<BaseRowAnimation> groupViews = this.getGroupViewList();
        // With no groups, nothing changes.
        if (groupViews.size() > 0) {
            int visibleCount = 0;
            int remainingHeight = this.contentHeight;
            int headerHeight = 0;

            Iterator groupIterator = groupViews.iterator();

            while(true) {
                int height;
                while(groupIterator.hasNext()) {
                    BaseRowAnimation group = (BaseRowAnimation)groupIterator.next();
                    if (group.getContentView().getVisibility() == View.VISIBLE) {
                        remainingHeight -= group.getContentView().getMeasuredHeight();
                        ++visibleCount;
                        height = group.getHeaderView().getMeasuredHeight();
                        if (headerHeight < height) {
                            headerHeight = height;
                        }
                    }
                }

                // Example: contentHeight 1000, two visible contents of 300 and 200, tallest header
                // 50. The remaining height is 500, and 500 - 2*50 + 50 = 450. Adding 50 because
                // more than one is visible gives 500. With nothing visible, headerHeight stays 0
                // and the result is contentHeight.
                height = remainingHeight - visibleCount * headerHeight + headerHeight;
                if (visibleCount > 1) {
                    height += headerHeight;
                }

                Iterator updateIterator = groupViews.iterator();

                while(updateIterator.hasNext()) {
                    BaseRowAnimation group = (BaseRowAnimation)updateIterator.next();
                    // Every group gets the same height, visible or not.
                    group.setContentHeight(height);
                    group.setAnimationEnabled(true);
                }

                return;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only stored here; distributeHeight must be called for it to take effect.
        this.contentHeight = h;
    }
}
