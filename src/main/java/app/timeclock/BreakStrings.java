/*
 * Two waiver string ids as constants, so the view model can reference them without importing R.
 */
package app.timeclock;

import ca.zalvorio.makeshift.R;

/**
 * String resource ids that the meal-break waiver view model names without R.
 */
public final class BreakStrings {
    public static final int initialsFound = R.string.waiver_initials_found;
    public static final int breakSaved = R.string.waiver_saved;

    private BreakStrings() {
    }
}
