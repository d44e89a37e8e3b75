/*
 * Lists the detail-row categories; getEntries returns them as Kotlin EnumEntries, built once from
 * values() in declaration order.
 */
package ca.zalvorio.makeshift.common.data.presentation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DetailsCategoryType {
    DEPARTMENT,
    EXCHANGE,
    LOCATION,
    USER,
    TIME,
    WORKING_WITH;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
