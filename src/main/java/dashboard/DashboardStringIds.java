/*
 * Static final ints taken from R.string; summarySubtitle names the same resource as
 * DashboardStrings.weeklySummaryLabel, so both change together.
 */
package dashboard;

import ca.zalvorio.makeshift.R;

/**
 * The string resources the weekly summary card reads by these names.
 */
public abstract class DashboardStringIds {
    public static final int summarySubtitle = R.string.weekly_summary;
    public static final int primaryLabel = R.string.dashboard_summary_shifts;
    public static final int secondaryLabel = R.string.dashboard_summary_hours;
    public static final int summaryFootnote = R.string.dashboard_summary_footnote;
}
