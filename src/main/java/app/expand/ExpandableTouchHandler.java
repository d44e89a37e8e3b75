package app.expand;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An implementation of ExpandListener that scrolls a RecyclerView when an expandable is expanded.
 */
public class ExpandableTouchHandler implements ExpandableHelper.ExpandListener {

    private RecyclerView recyclerView;
    private int totalDelta = 0;
    private int pendingScroll = 0;
    private int lastOffset = 0;
    private int collapseOffset = 0;

    private View headerView;

    public ExpandableTouchHandler(RecyclerView recyclerView, View headerView) {
        this.recyclerView = recyclerView;
        this.headerView = headerView;
    }

    @Override
    public void onHeightChanged(int height) {

        if (pendingScroll != 0) {
            // Scrolls the share of pendingScroll that matches this frame's growth. With totalDelta
            // 200, pendingScroll 100 and a growth of 20, it scrolls ceil(10) = 10. Frames that
            // don't grow never scroll.
            int delta = height - lastOffset;
            if (delta > 0) {
                // when expanding
                recyclerView.scrollBy(0, (int) Math.ceil(delta / (float) totalDelta * pendingScroll));
            }
        }

        lastOffset = height;
    }

    /**
     * Clears all state, including collapseOffset, so each offset applies to one animation only.
     */
    @Override
    public void onReset() {
        lastOffset = 0;
        pendingScroll = 0;
        totalDelta = 0;
        collapseOffset = 0;
    }

    @Override
    public void onExpandStarting(int fromHeight, int toHeight) {
        // pendingScroll is only computed for an expansion; a collapse leaves it at 0.
        pendingScroll = 0;
        lastOffset = fromHeight;
        // scroll only while expanding
        if (toHeight > fromHeight) {
            int missingHeight = toHeight - fromHeight;
            int headerTop = headerView.getTop();
            int headerBottomSpace = recyclerView.getHeight() - headerView.getBottom();

            totalDelta = toHeight - fromHeight;

            if (headerTop < 0) {
                // header top is offscreen, scroll it back into view
                pendingScroll = headerTop;
            } else if (missingHeight - headerBottomSpace > 0) {
                if (recyclerView.getLayoutManager().findViewByPosition(recyclerView.getAdapter().getItemCount() - 1) == headerView) {
                    // the header is the last item, scroll the entire difference
                    pendingScroll = totalDelta;
                } else {
                    // the content isn't visible and won't be entirely visible even when expanded
                    pendingScroll = totalDelta - headerBottomSpace;
                }
            }

        }

        // The offset from a section collapsing above reduces the scroll. The result is clamped at
        // 0, which also drops a negative scroll-up value.
        if (collapseOffset > 0) {
            pendingScroll -= collapseOffset;
            if (pendingScroll < 0) {
                pendingScroll = 0;
            }
        }
    }

    public void setCollapseOffset(int collapseOffset) {
        this.collapseOffset = collapseOffset;
    }
}
