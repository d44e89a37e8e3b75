/*
 * Holds one static composition local for MakeShiftTypography. The getter always returns that same
 * instance, so every provider and every reader of the typography uses the same key.
 */
package designsystem.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The composition key MakeShiftThemeKt provides the typography under; without a provider it holds
 * the built-in styles.
 */
public abstract class TypographyDefaults {
    private static final ProvidableCompositionLocal localTypography = CompositionLocalKt.f(() -> new MakeShiftTypography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 67108863, null));

    public static final ProvidableCompositionLocal getLocalTypography() {
        return localTypography;
    }
}
