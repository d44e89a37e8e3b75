/*
 * Holds the two resource ids that ViewListeners uses as view tag keys.
 */
package app.view.tags;

import ca.zalvorio.makeshift.R;

public abstract class ViewTagIds {
    public static final int flaggedTagId = R.id.tag_flagged;
    public static final int listenersTagId = R.id.tag_listeners;
}
