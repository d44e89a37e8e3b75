/*
 * Holds static int constants only, and the private constructor stops instances. As compile-time
 * constants, the values are inlined into every class that reads them.
 */
package fonts;

/**
 * Font resource ids read by MakeShiftTypography. The app ships no font files, so each is 0: the
 * family falls back to the platform's default sans-serif at the given weight.
 */
public final class TypographyIds {
    public static final int defaultFont = 0;
    public static final int defaultFontAlternate = 0;
    public static final int defaultFontExtra = 0;
    public static final int primaryFont = 0;
    public static final int primaryFontAlternate = 0;

    private TypographyIds() {
    }
}
