/*
 * Exposes three dimension resource ids as constants, set once in a static block when the class
 * loads.
 */
package app.resources2;

import ca.zalvorio.makeshift.R;

public abstract class DimenRes {
    public static final int sizeSmall;
    public static final int sizeMedium;
    public static final int sizeLarge;

    static {
        sizeSmall = R.dimen.size_small;
        sizeMedium = R.dimen.size_medium;
        sizeLarge = R.dimen.size_large;
    }
}
