/*
 * Re-exposes one R.string id as a static final int; no instances can be made.
 */
package commonui;

import ca.zalvorio.makeshift.R;

/**
 * String resource ids that the shared UI code names without R.
 */
public final class CommonStrings {
    public static final int generic_error = R.string.generic_error;

    private CommonStrings() {
    }
}
