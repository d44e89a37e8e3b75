/*
 * Three constants under different names that all hold the one string id time_to_be_determined, so
 * any of them shows the same text.
 */
package app.resources;

import ca.zalvorio.makeshift.R;

/**
 * String resource ids that the shift card mappers name without R.
 */
public final class Strings {
    // Shown in place of the end time when a shift hides it, e.g. "3:00pm - TBD".
    public static final int HIDE_ENDS_LABEL = R.string.time_to_be_determined;
    public static final int time_range_label = R.string.time_to_be_determined;
    public static final int DEFAULT_TEXT = R.string.time_to_be_determined;

    private Strings() {
    }
}
