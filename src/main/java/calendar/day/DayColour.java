/*
 * Lists the categories that can colour a day cell, each with a colour resource. A category's order
 * is its declaration index, and comparator sorts by it. DayData.getColours sorts with this
 * comparator, and DayCellView fills its halves and slices in that sorted order. Reordering the
 * constants therefore changes both priority and cell layout.
 */
package calendar.day;

import ca.zalvorio.makeshift.R;
import ca.zalvorio.makeshift.core.MakeShiftApp;

import java.util.Comparator;

public enum DayColour {
    AVAILABLE_SHIFT(R.color.available_shift),
    TIME_OFF(R.color.time_off),
    ADVERTISEMENT(R.color.advertisement),
    BID(R.color.bid),
    AVAILABILITY(R.color.availability),
    SCHEDULED_SHIFT(R.color.shift),
    DISABLED_SCHEDULE(R.color.disabled_schedule);


    private final int colorRes;
    private final int order;

    DayColour(int colorRes) {
        this.colorRes = colorRes;
        // The order is the ordinal, so, for example, TIME_OFF (1) sorts before SCHEDULED_SHIFT
        // (5).
        this.order = ordinal();
    }

    public static Comparator comparator() {
        return new Comparator<DayColour>() {
            @Override
            public int compare(DayColour x, DayColour y) {
                return x.getOrder().compareTo(y.getOrder());
            }
        };
    }

    public int getColorInt() {
        // Resolves the colour through the app singleton's resources on each call, so the
        // application instance must already exist.
        return MakeShiftApp.instance.getResources().getColor(this.colorRes);
    }

    public Integer getOrder() {
        return Integer.valueOf(this.order);
    }

}
