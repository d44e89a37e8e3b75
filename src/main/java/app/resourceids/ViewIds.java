/*
 * Exposes three view resource ids as plain int constants.
 */
package app.resourceids;

import ca.zalvorio.makeshift.R;

public abstract class ViewIds {
    public static final int viewIdFirst = R.id.reference_btn1;
    public static final int viewIdSecond = R.id.reference_btn2;
    public static final int viewIdThird = R.id.reference_btn3;
}
