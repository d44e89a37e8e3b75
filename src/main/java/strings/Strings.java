/*
 * Keeps three string resource ids as public constants whose names differ from the resource names;
 * for example, emptyUpcomingShifts holds empty_my_shifts.
 */
package strings;

import ca.zalvorio.makeshift.R;

/**
 * String resource ids that the dashboard sections name without R.
 */
public final class Strings {
    public static final int emptyUpcomingShifts = R.string.empty_my_shifts;
    public static final int loadError = R.string.error_loading;
    public static final int weeklySummaryLabel = R.string.weekly_summary;

    private Strings() {
    }
}
