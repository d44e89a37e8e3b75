/*
 * Unselected CURRENT days get primary text color; PREVIOUS and NEXT get outline.
 */
package calendar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DayType {
    PREVIOUS,
    CURRENT,
    NEXT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
