/*
 * Selects which conflict wording and day-span rule ConflictFormatter applies.
 */
package calendar.day;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewContext {
    CALENDAR,
    DETAILS;


    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());


}
