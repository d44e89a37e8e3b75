package designsystem.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * A stateless singleton; each getter reads one theme value from the composer.
 */
public final class MakeShiftTheme {
    public static final int $stable;
    /** The $changed flags some Java composables pass to the getters. */
    public static final int ZERO = 0;
    public static final MakeShiftTheme INSTANCE;

    static {
        $stable = 0;
        INSTANCE = new MakeShiftTheme();
    }

    private MakeShiftTheme() {
    }

    /**
     * The U/J pair brackets the read, and the Q/P trace calls run only while ComposerKt.H() is true. Keep
     * both pairs balanced if the body changes.
     */
    public final MakeShiftColors getColors(Composer composer, int $changed) {
            composer.U(-608581734);
        if(ComposerKt.H())            ComposerKt.Q(-608581734, $changed, -1,  "com.example.makeshift.designsystem.theme.MakeShiftTheme.<get-colors> (MakeShiftTheme.kt:34)");
        // The cast holds only because MakeShiftThemeKt provides a MakeShiftColors under this key.
        MakeShiftColors colors = (MakeShiftColors) composer.D(ColorDefaults.getLocalColors());
        if(ComposerKt.H())            ComposerKt.P();
            composer.J();
        return colors;
    }

    public final DrawableIds getDrawables(Composer composer, int $changed) {
            composer.U(-1770747567);
        if(ComposerKt.H())            ComposerKt.Q(-1770747567, $changed, -1,  "com.example.makeshift.designsystem.theme.MakeShiftTheme.<get-drawables> (MakeShiftTheme.kt:37)");
        // The value comes from the key given by DrawableDefaults.getLocalDrawables. Without an
        // enclosing provider, it is whatever that key was built with.
        DrawableIds drawables = (DrawableIds) composer.D(DrawableDefaults.getLocalDrawables());
        if(ComposerKt.H())            ComposerKt.P();
                composer.J();
        return drawables;
    }

    public final MakeShiftTypography getTypography(Composer composer, int $changed) {
            composer.U(321263003);
        if(ComposerKt.H())            ComposerKt.Q(321263003, $changed, -1,  "com.example.makeshift.designsystem.theme.MakeShiftTheme.<get-typography> (MakeShiftTheme.kt:40)");
        MakeShiftTypography typography = (MakeShiftTypography) composer.D(TypographyDefaults.getLocalTypography());
        if(ComposerKt.H())            ComposerKt.P();
                    composer.J();
        return typography;
    }

    // Some screens read the drawables as the theme's icons: the same set.
    public final DrawableIds getIcons(Composer composer, int $changed) {
        return getDrawables(composer, $changed);
    }
}
