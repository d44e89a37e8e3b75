/*
 * Keeps at most one section of a RecyclerView open, keyed by object id. onToggle wraps the
 * section's current listener so that a busy flag blocks further toggles until that section's
 * height animation ends. It then closes the open section, or collapses the previously open section
 * before toggling the new one. When the old section's row is visible above the new one, the height
 * that collapse will remove is passed to an ExpandableTouchHandler listener, which reduces the
 * scroll made while expanding.
 */
package app.expand;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * A helper that allows expand toggle events to be taken over for animation purposes. When enabled
 * prevents other toggles from firing until the current animation is completed.
 */
public class ExpansionManager {

    private RecyclerView recyclerView;
    private boolean busy = false;
    /**
     * -1 means no section is open; only ids above zero start the search for a section to collapse.
     */
    private Long openId = -1l;
    /**
     * Each bound helper maps to its id; onToggle searches the map by value to find the helper of
     * the open section.
     */
    private HashMap<ExpandableHelper, Long> idBySection = new HashMap<>();

    public ExpansionManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    public boolean isOpen(Long objectId) {
        return openId.equals(objectId);
    }

    /**
     * Binding a helper again replaces its id. Entries are only ever added, never removed.
     */
    public void bindId(ExpandableHelper helper, Long objectId) {
        idBySection.put(helper, objectId);
    }

    /**
     * Toggles the given section and collapses the section that is currently open.
     *
     * @param section The section requesting the toggle
     */
    public void onToggle(final ExpandableHelper section, Long objectId) {
        // don't allow any other toggles until the current animation has finished
        if (busy) return;

        // The listener must be non-null, because the wrapper forwards every event to it without a
        // check.
        final ExpandableHelper.ExpandListener listener = section.getListener();

        // Busy is set before any toggle; the wrapper clears it and puts this listener back when
        // the section's animation ends.
        attachListener(section, listener);

        // the current section is open, toggle it and return
        if (objectId.equals(openId)) {
            // Closing the section that is already open leaves none open.
            openId = -1l;
            section.toggle();
            return;
        }

        // there is an existing section open
        if (openId > 0) {
            ExpandableHelper collapseHelper = null;

            for (ExpandableHelper helper : idBySection.keySet()) {
                if (idBySection.get(helper).equals(openId)) {
                    collapseHelper = helper;
                    break;
                }
            }

            if (collapseHelper != null) {

                View oldView = findViewForSection(section, collapseHelper);

                if (oldView != null) {
                    int expandedHeight = collapseHelper.getExpandedHeight();
                    int collapsedHeight = collapseHelper.getCollapsedHeight();
                    int totalDelta = expandedHeight - collapsedHeight;

                    int bottom = oldView.getBottom();

                    // The offset is capped at the old row's bottom edge: a 200 px collapse with
                    // the bottom at 150 px gives 150.
                    int scrollDelta = bottom < totalDelta ? bottom : totalDelta;

                    if (listener instanceof ExpandableTouchHandler) {
                        ((ExpandableTouchHandler) listener).setCollapseOffset(scrollDelta);
                    }
                }

                // The collapse runs even when the old row was not found on screen; only the scroll
                // offset is skipped then.
                collapseHelper.collapse();
            }
        }

        // The new section toggles after the old collapse has started; the offset set above is used
        // when this expansion starts.
        section.toggle();

        openId = objectId;
    }

    private void attachListener(final ExpandableHelper section, final ExpandableHelper.ExpandListener listener) {
        busy = true;
        section.setListener(new ExpandableHelper.ExpandListener() {
            @Override
            public void onHeightChanged(int height) {
                listener.onHeightChanged(height);
            }

            @Override
            public void onReset() {
                listener.onReset();
                busy = false;
                // restore the original listener
                section.setListener(listener);
            }

            @Override
            public void onExpandStarting(int fromHeight, int toHeight) {
                listener.onExpandStarting(fromHeight, toHeight);
            }
        });
    }

    /**
     * Walks the visible rows from the top and returns the old section's row only if it comes
     * before the requesting section's row. It stops with null on reaching the requesting row, and
     * also returns null when the old row is not visible. The cast requires a LinearLayoutManager.
     */
    private View findViewForSection(ExpandableHelper searchingHelper, ExpandableHelper foundHelper) {

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        for (int i = firstVisible; i <= lastVisible; i++) {
            View itemView = layoutManager.findViewByPosition(i);

            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);

            if (holder instanceof ExpansionListener) {
                ExpandableHelper currentHelper = ((ExpansionListener) holder).getSection();

                if (currentHelper == searchingHelper) {
                    break;
                }

                if (currentHelper == foundHelper) {
                    return itemView;
                }
            }

        }

        return null;
    }


    /**
     * View holders implement this so that findViewForSection can match a visible row to its
     * helper.
     */
    public interface ExpansionListener {

        ExpandableHelper getSection();
    }
}
