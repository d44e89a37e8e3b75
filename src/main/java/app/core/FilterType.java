/*
 * Names the four kinds of filter: department, location, user and time.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterType {
    DEPARTMENT,
    LOCATION,
    USER,
    TIME;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
