/*
 * Vertical layout that shows collapsible groups inside a scroll view. Each group is a header, a
 * hidden content view and a bottom view. addGroups takes header-to-content pairs, wraps each
 * content view and builds a BaseRowAnimation for it. It also gives each header a RowClickListener
 * that carries the group's index. selectGroup, which onGroupHeaderClicked calls, toggles the
 * chosen group and toggles the previously selected one whenever they differ. Subclasses change the
 * wrapping, animation and container through the protected factory methods.
 */
package ca.zalvorio.makeshift.component;

import app.roster.ui.BaseRowAnimation;
import expandable.RowClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnimatedListLayout extends LinearLayout {
    /**
     * Holds one animation per added group; a group's position here is the index given to its
     * RowClickListener and used by selectGroup.
     */
    private List<BaseRowAnimation> groupViews;
    protected ViewGroup contentContainer;
    /**
     * Index into groupViews of the selected group, or -1 when none is selected.
     */
    private int selectedIndex;

    public AnimatedListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.groupViews = new ArrayList();
        this.selectedIndex = -1;
        // In the layout editor preview the scroll view and container are not built.
        if (!this.isInEditMode()) {
            this.initLayout();
        }

    }

    private void attachGroup(View headerView, View contentView, BaseRowAnimation anim, View bottomView) {
        // The size is read before the add, so the listener gets this group's zero-based index: the
        // first group gets 0, the second 1.
        headerView.setOnClickListener(new RowClickListener(anim, this, this.groupViews.size()));
        this.groupViews.add(anim);
        this.contentContainer.addView(headerView);
        this.contentContainer.addView(contentView);
        this.contentContainer.addView(bottomView);
    }

    private void addGroup(View headerView, View contentView, View bottomView) {
        // The content is wrapped first, so the animation and the container both hold the wrapper
        // and not the caller's view.
        contentView = this.wrapView(contentView);
        BaseRowAnimation anim = this.createGroup(headerView, contentView, this.contentContainer, bottomView);
        this.attachGroup(headerView, contentView, anim, bottomView);
    }

    protected View wrapView(View view) {
        LinearLayout v = new LinearLayout(this.getContext());
        // 1 is vertical orientation; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        v.setOrientation(1);
        v.setLayoutParams(new LayoutParams(-1, -2));
        v.addView(view);
        // Starts hidden, so every group is added collapsed.
        v.setVisibility(View.GONE);
        return v;
    }

    protected BaseRowAnimation createGroup(View headerView, View contentView, ViewGroup containerView, View bottomView) {
        return new BaseRowAnimation(headerView, contentView, this.contentContainer, bottomView);
    }

    protected ViewGroup createContainer() {
        LinearLayout container = new LinearLayout(this.getContext());
        container.setLayoutParams(new LayoutParams(-1, -2));
        container.setOrientation(1);
        return container;
    }

    protected void initLayout() {
        // The scroll view gets one child, the container, and all group views go into that
        // container.
        ScrollView scrollView = new ScrollView(this.getContext());
        this.contentContainer = this.createContainer();
        this.setLayoutParams(new LayoutParams(-1, -2));
        this.setOrientation(1);
        this.addView(scrollView);
        scrollView.addView(this.contentContainer);
    }

    /**
     * Groups are added in the map's iteration order, which for a LinkedHashMap is insertion order.
     * Keys are headers and values are content views. Each group gets a bottom view freshly
     * inflated from layoutId with no parent.
     */
    public void addGroups(LinkedHashMap groups, LayoutInflater inflater, int layoutId) {
        Set<Map.Entry> entries = groups.entrySet();
        Iterator iterator = entries.iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            this.addGroup((View) entry.getKey(), (View) entry.getValue(), inflater.inflate(layoutId, (ViewGroup)null));
        }

    }

    /**
     * Returns the live list rather than a copy, so callers see groups added later.
     */
    public List<BaseRowAnimation> getGroupViewList() {
        return this.groupViews;
    }

    /**
     * Example: group 2 is selected and index 5 is chosen. Group 5 toggles, group 2 toggles, and
     * selectedIndex becomes 5 if group 5 is expanded. Choosing 5 again toggles it, skips the
     * second toggle, and sets selectedIndex to -1 once it is no longer expanded.
     */
    public void selectGroup(BaseRowAnimation groupView, int index) {
        groupView.toggle();
        if (this.selectedIndex != -1 && this.selectedIndex != index) {
            this.groupViews.get(this.selectedIndex).toggle();
        }

        this.selectedIndex = groupView.isExpanded() ? index : -1;
    }

    public void onGroupHeaderClicked(View headerViewClicked) {
        for(int i = 0; i < this.groupViews.size(); ++i) {
            // Picks the first group whose getRootView() subtree holds a view with the clicked
            // header's id. When ids repeat, the earliest group wins; with no match nothing
            // happens.
            if (this.groupViews.get(i).getRootView().findViewById(headerViewClicked.getId()) != null) {
                this.selectGroup(this.groupViews.get(i), i);
                return;
            }
        }

    }

    /**
     * Affects only groups already added; groups added later are not updated.
     */
    public void setArrowIcon(int iconResId) {
        Iterator iterator = this.groupViews.iterator();

        while(iterator.hasNext()) {
            BaseRowAnimation group = (BaseRowAnimation)iterator.next();
            group.setArrowIcon(iconResId);
        }

    }
}
