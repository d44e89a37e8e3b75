/*
 * Maps style numbers to platform typefaces and sets them on TextViews. The alias methods all pass
 * through getTypeface and applyTypeface, so a change there reaches every name.
 */
package app.roster.util;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The app's typefaces by style number: 0 regular, 1 bold, 2 italic, 3 bold italic, 4 light,
 * 5 medium (headers). The several names callers use are the same two operations.
 */
public final class FontUtils {

    private FontUtils() {
    }

    public static Typeface getTypeface(int style) {
        switch (style) {
            case 1:
                return Typeface.DEFAULT_BOLD;
            case 2:
                return Typeface.defaultFromStyle(Typeface.ITALIC);
            case 3:
                return Typeface.defaultFromStyle(Typeface.BOLD_ITALIC);
            case 4:
                // Light and medium come by system family name rather than by a style flag.
                return Typeface.create("sans-serif-light", Typeface.NORMAL);
            case 5:
                return Typeface.create("sans-serif-medium", Typeface.NORMAL);
            // Any other number, 0 or one out of range, gets the default typeface.
            default:
                return Typeface.DEFAULT;
        }
    }

    public static Typeface getFont(int style) {
        return getTypeface(style);
    }

    public static Typeface typefaceFor(int style) {
        return getTypeface(style);
    }

    /**
     * Replaces the view's whole typeface, not just its style.
     */
    public static void applyTypeface(TextView view, Typeface typeface) {
        view.setTypeface(typeface);
    }

    public static void applyFont(TextView view, Typeface typeface) {
        applyTypeface(view, typeface);
    }

    public static void setFont(TextView view, Typeface typeface) {
        applyTypeface(view, typeface);
    }
}
