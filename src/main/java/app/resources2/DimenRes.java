package app.resources2;

/**
 * Three consecutive dimension resource identifiers, assigned once when the class loads.
 */
public abstract class DimenRes {
    public static final int sizeSmall;
    public static final int sizeMedium;
    public static final int sizeLarge;

    static {
        sizeSmall = 2131165365;
        sizeMedium = 2131165366;
        sizeLarge = 2131165367;
    }
}
