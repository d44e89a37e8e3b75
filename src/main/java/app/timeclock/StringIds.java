/*
 * Label and error string ids for the initials dialog, kept as constants outside the R class.
 */
package app.timeclock;

import ca.zalvorio.makeshift.R;

/**
 * String resource ids that the initials dialog names without R.
 */
public final class StringIds {
    public static final int initialsLabel = R.string.waiver_initials_label;
    public static final int initialsError = R.string.waiver_initials_error;

    private StringIds() {
    }
}
