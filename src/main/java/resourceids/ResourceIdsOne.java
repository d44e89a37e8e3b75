/*
 * Holds a single int resource id as a compile-time constant that callers inline.
 */
package resourceids;

public abstract class ResourceIdsOne {

    public static final int resourceId = 2131362616;
}
