/*
 * Holds one view id resource as a public static int constant.
 */
package viewmodel.extras;

import ca.zalvorio.makeshift.R;

public abstract class ResourceIds {
    public static final int resourceId = R.id.time_clock_deadlines_background;
}
