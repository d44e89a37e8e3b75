package ca.zalvorio.makeshift.common.data.presentation;

import enums.EnumEntryList;
import enums.EnumEntryLists;

public enum ExpandableCardType {
    MY_SHIFTS,
    AVAILABLE_SHIFTS,
    EXCHANGES,
    AVAILABILITY;

    /**
     * Built once from values(), so getEntries() returns the same list on every call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

}
