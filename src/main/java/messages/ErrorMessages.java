/*
 * Two static aliases for string resource ids, which callers resolve through a Context.
 */
package messages;

import ca.zalvorio.makeshift.R;

/**
 * String resource ids of the error texts the chat repository shows.
 */
public final class ErrorMessages {
    public static final int GENERIC = R.string.generic_error_message;
    public static final int NO_CONNECTION = R.string.no_internet;

    private ErrorMessages() {
    }
}
