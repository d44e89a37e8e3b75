/*
 * Exposes two R.string ids as static final ints; the private constructor blocks instances.
 */
package commonres;

import ca.zalvorio.makeshift.R;

/**
 * String resource ids of the list state cards' messages.
 */
public final class Strings {
    public static final int emptyListAction = R.string.no_shifts_found;
    public static final int errorListAction = R.string.error_loading;

    private Strings() {
    }
}
