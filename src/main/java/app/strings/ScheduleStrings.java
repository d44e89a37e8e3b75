/*
 * Exposes two string resource ids as constants so code outside the R package can name them.
 */
package app.strings;

import ca.zalvorio.makeshift.R;

/**
 * String ids of the schedule's exchange section.
 */
public final class ScheduleStrings {
    public static final int exchangeHeader = R.string.cal_exchanges_header;
    public static final int loadMore = R.string.load_more;

    private ScheduleStrings() {
    }
}
