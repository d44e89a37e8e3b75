/*
 * Holds four R.string ids as constants; alertRightButton reuses R.string.generic_alert_positive,
 * which is not dashboard-specific.
 */
package dashboard;

import ca.zalvorio.makeshift.R;

/**
 * The string resources the dashboard reads by these names.
 */
public abstract class DashboardStrings {
    public static final int alertTitle = R.string.dashboard_alert_title;
    public static final int alertSubtitle = R.string.dashboard_alert_subtitle;
    public static final int alertRightButton = R.string.generic_alert_positive;
    public static final int weeklySummaryLabel = R.string.weekly_summary;
}
