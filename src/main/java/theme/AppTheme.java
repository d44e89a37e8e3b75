package theme;

import androidx.compose.runtime.Composer;

import designsystem.theme.DrawableIds;
import designsystem.theme.MakeShiftColors;
import designsystem.theme.MakeShiftTheme;
import designsystem.theme.MakeShiftTypography;

/**
 * The name some screens read the design-system theme under: each getter reads the same value as
 * MakeShiftTheme.
 */
public final class AppTheme {
    public static final int $stable = 0;
    /** The $changed flags the screens pass to the getters. */
    public static final int ZERO = 0;
    public static final AppTheme INSTANCE = new AppTheme();

    private AppTheme() {
    }

    public final MakeShiftColors getColors(Composer composer, int $changed) {
        return MakeShiftTheme.INSTANCE.getColors(composer, $changed);
    }

    public final DrawableIds getDrawables(Composer composer, int $changed) {
        return MakeShiftTheme.INSTANCE.getDrawables(composer, $changed);
    }

    public final DrawableIds getIcons(Composer composer, int $changed) {
        return MakeShiftTheme.INSTANCE.getIcons(composer, $changed);
    }

    public final MakeShiftTypography getTypography(Composer composer, int $changed) {
        return MakeShiftTheme.INSTANCE.getTypography(composer, $changed);
    }
}
