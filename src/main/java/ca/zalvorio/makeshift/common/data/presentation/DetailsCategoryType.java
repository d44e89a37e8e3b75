package ca.zalvorio.makeshift.common.data.presentation;

import enums.EnumEntryList;
import enums.EnumEntryLists;

public enum DetailsCategoryType {
    DEPARTMENT,
    EXCHANGE,
    LOCATION,
    USER,
    TIME,
    WORKING_WITH;

    /**
     * Built once from values(), so getEntries() returns the same list on every call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

}
