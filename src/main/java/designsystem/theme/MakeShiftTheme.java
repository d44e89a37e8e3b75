package designsystem.theme;

import W.l_2;
import W.o_2;

/**
 * A stateless singleton; each getter reads one theme value from the composer.
 */
public final class MakeShiftTheme {
    public static final int $stable;
    public static final MakeShiftTheme INSTANCE;

    static {
        $stable = 0;
        INSTANCE = new MakeShiftTheme();
    }

    private MakeShiftTheme() {
    }

    /**
     * The U/J pair brackets the read, and the Q/P trace calls run only while o_2.H() is true. Keep
     * both pairs balanced if the body changes.
     */
    public final MakeShiftColors getColors(l_2 composer, int $changed) {
            composer.U(-608581734);
        if(o_2.H())            o_2.Q(-608581734, $changed, -1,  "com.example.makeshift.designsystem.theme.MakeShiftTheme.<get-colors> (MakeShiftTheme.kt:34)");
        // The cast holds only because MakeShiftThemeKt provides a MakeShiftColors under this key.
        MakeShiftColors colors = (MakeShiftColors) composer.D(ColorDefaults.getLocalColors());
        if(o_2.H())            o_2.P();
            composer.J();
        return colors;
    }

    public final DrawableIds getDrawables(l_2 composer, int $changed) {
            composer.U(-1770747567);
        if(o_2.H())            o_2.Q(-1770747567, $changed, -1,  "com.example.makeshift.designsystem.theme.MakeShiftTheme.<get-drawables> (MakeShiftTheme.kt:37)");
        // The value comes from the key given by DrawableDefaults.getLocalDrawables. Without an
        // enclosing provider, it is whatever that key was built with.
        DrawableIds drawables = (DrawableIds) composer.D(DrawableDefaults.getLocalDrawables());
        if(o_2.H())            o_2.P();
                composer.J();
        return drawables;
    }

    public final MakeShiftTypography getTypography(l_2 composer, int $changed) {
            composer.U(321263003);
        if(o_2.H())            o_2.Q(321263003, $changed, -1,  "com.example.makeshift.designsystem.theme.MakeShiftTheme.<get-typography> (MakeShiftTheme.kt:40)");
        MakeShiftTypography typography = (MakeShiftTypography) composer.D(TypographyDefaults.getLocalTypography());
        if(o_2.H())            o_2.P();
                    composer.J();
        return typography;
    }
}
