/*
 * A vertical LinearLayout that stacks a header view above a content view and keeps an expanded
 * flag for whoever toggles the row.
 */
package ca.zalvorio.makeshift.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of a day screen's drawer list: a header over a content view that expands and collapses.
 */
public class DrawerRow extends LinearLayout {

    private View headerView;
    private View contentView;
    private boolean expanded;

    public DrawerRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public DrawerRow(Context context, View headerView, View contentView) {
        // The chained constructor sets vertical orientation, so the header is drawn above the
        // content.
        this(context, (AttributeSet) null);
        this.headerView = headerView;
        this.contentView = contentView;
        addView(headerView);
        addView(contentView);
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        // Only the flag changes here; the content view's visibility is left to the caller.
        this.expanded = expanded;
    }
}
