/*
 * Names the four kinds of expandable card; getEntries returns them as Kotlin EnumEntries, built
 * once from values() in declaration order.
 */
package ca.zalvorio.makeshift.common.data.presentation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExpandableCardType {
    MY_SHIFTS,
    AVAILABLE_SHIFTS,
    EXCHANGES,
    AVAILABILITY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
