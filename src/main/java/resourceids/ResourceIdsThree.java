/*
 * Holds a single int resource id as a compile-time constant that callers inline.
 */
package resourceids;

public abstract class ResourceIdsThree {

    public static final int resourceId = 2131886872;
}
