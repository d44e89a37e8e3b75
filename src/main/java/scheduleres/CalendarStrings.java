/*
 * Copies three string ids into static fields: the my-shifts title, zenvaVanTitle for the
 * available-shifts title, and the load-more label.
 */
package scheduleres;

import ca.zalvorio.makeshift.R;

/**
 * String resource ids of the schedule's day sections.
 */
public final class CalendarStrings {
    public static final int myShiftsTitle = R.string.my_shifts;
    public static final int zenvaVanTitle = R.string.available_shifts;
    public static final int loadMore = R.string.load_more;

    private CalendarStrings() {
    }
}
