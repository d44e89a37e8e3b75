/*
 * Base for day states; CurrentDayState passes null to the marker constructor.
 */
package calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DayState {
    public DayState(DefaultConstructorMarker marker) {
        this();
    }

    private DayState() {
    }
}
