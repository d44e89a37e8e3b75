package calendar.res;

import ca.zalvorio.makeshift.R;

/**
 * String ids of the calendar's list sections.
 */
public final class CalendarStrings {
    public static final int peopleWorking = R.string.people_working;
    public static final int loadMore = R.string.load_more;

    private CalendarStrings() {
    }
}
