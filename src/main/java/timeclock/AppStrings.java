/*
 * Keeps four string resource ids as constants whose names differ from the resources: edit holds
 * waiver_initials_confirm, clear holds waiver_initials_cancel and warning holds
 * waiver_initials_title.
 */
package timeclock;

import ca.zalvorio.makeshift.R;

/**
 * String resource ids that the agreement screen and its initials dialog name without R.
 */
public final class AppStrings {
    public static final int alert = R.string.waiver_alert;
    public static final int edit = R.string.waiver_initials_confirm;
    public static final int clear = R.string.waiver_initials_cancel;
    public static final int warning = R.string.waiver_initials_title;

    private AppStrings() {
    }
}
