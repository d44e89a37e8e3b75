/*
 * Holds two arrays of framework attribute ids, with named index constants into each.
 */
package app.resourceids;

public abstract class StyleableAttrs {
    // Indexes into shortAttrs.
    public static final int shortIndex0 = 0;
    public static final int shortIndex1 = 1;

    // Indexes into fullAttrs.
    public static final int index0 = 0;
    public static final int index1 = 1;
    public static final int index2 = 2;

    /**
     * index0, index1 and index2 select name, id and tag here; in shortAttrs, which omits id,
     * shortIndex1 selects tag.
     */
    public static final int[] fullAttrs = { android.R.attr.name, android.R.attr.id, android.R.attr.tag };
    public static final int[] shortAttrs = { android.R.attr.name, android.R.attr.tag };
}
