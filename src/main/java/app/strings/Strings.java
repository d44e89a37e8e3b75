/*
 * Holds the empty-exchanges and error-message string ids as constants for callers that avoid R.
 */
package app.strings;

import ca.zalvorio.makeshift.R;

/**
 * String ids of the schedule's empty and error cards.
 */
public final class Strings {
    public static final int exchangesEmpty = R.string.empty_exchanges;
    public static final int errorMessage = R.string.error_message;

    private Strings() {
    }
}
