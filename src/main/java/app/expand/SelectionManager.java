/*
 * Tracks which object ids are expanded, allowing several at once, recording each change before it
 * toggles the helper.
 */
package app.expand;

import java.util.ArrayList;
import java.util.List;

public class SelectionManager {
    public List expandedIds = new ArrayList<Long>();

    public void toggleExpanded(ExpandableHelper expandedViewHelper, Long objectId) {

        if (expandedViewHelper.isExpanded()) {
            // The list is raw, so a Long argument goes to remove(Object); the id is removed by
            // value, not used as an index.
            expandedIds.remove(objectId);
        } else {
            expandedIds.add(objectId);
        }

        expandedViewHelper.toggle();
    }

    public boolean isIdExpanded(Long objectId) {
        return expandedIds.contains(objectId);
    }
}
