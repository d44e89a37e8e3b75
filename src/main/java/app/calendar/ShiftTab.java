/*
 * Lists the three shift tabs in declaration order, each tied to the string resource id of its
 * label from CalendarStrings, which getLabelRes returns.
 */
package app.calendar;

import calendarui.CalendarStrings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShiftTab {
    MY_SHIFTS(CalendarStrings.my_shifts),
    AVAILABLE_SHIFTS(CalendarStrings.available_shifts),
    EXCHANGES(CalendarStrings.exchanges);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int labelRes;

    ShiftTab(int labelRes) {
        this.labelRes = labelRes;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
