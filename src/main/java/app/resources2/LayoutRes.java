/*
 * Holds one layout id constant, set once in a static block when the class loads.
 */
package app.resources2;

public abstract class LayoutRes {
    public static final int layoutId;

    static {
        layoutId = 2130969537;
    }
}
