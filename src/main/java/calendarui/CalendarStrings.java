package calendarui;

import ca.zalvorio.makeshift.R;

/**
 * String resource ids of the schedule's tab labels.
 */
public final class CalendarStrings {
    public static final int my_shifts = R.string.my_shifts;
    public static final int available_shifts = R.string.available_shifts;
    public static final int exchanges = R.string.exchanges;

    private CalendarStrings() {
    }
}
