/*
 * Builds MakeShiftColors sets: lightColors and darkColors take all 21 colour longs and differ only
 * in the isLight flag they pass, while the $default variants first replace each argument whose
 * mask bit is set with a built-in value and then delegate to them. The static localColors
 * composition local is created once with a factory that asks lightColors$default for a full
 * default set, so its fallback value is always the light set; nothing here ever makes the dark set
 * the local's default.
 */
package designsystem.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.ColorKt;

/**
 * The light and dark colour sets and the composition key MakeShiftThemeKt provides them under.
 * Light: dark text on white and pale grey, a blue primary; dark: the same roles inverted.
 */
public abstract class ColorDefaults {
    /**
     * Mask 2097151 is 2^21 − 1, bits 0 to 20 all set, so every one of the 21 zero arguments is
     * replaced by its light default and the zeros themselves are never used; the null fills the
     * unused trailing parameter.
     */
    private static final ProvidableCompositionLocal localColors = CompositionLocalKt.f(() -> lightColors$default(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 2097151, null));

    /**
     * Returns the same static local on every call, so all readers share one key.
     */
    public static final ProvidableCompositionLocal getLocalColors() {
        return localColors;
    }

    /**
     * isLight is fixed to true whatever the arguments hold; no check ties the colours to the flag,
     * so passing dark values here still yields a set reported as light.
     */
    public static final MakeShiftColors lightColors(long primary, long background, long backgroundVariant, long surface, long onSurface, long onBackground, long textPrimary, long outline, long menuSurface, long cardBackground, long cardBorder, long buttonBackground, long buttonTextColor, long progressIndicator, long contentColor, long containerColor, long calendarBackground, long headerBackground, long expandedHeaderBackground, long notificationBackground, long notificationBorder) {
        return new MakeShiftColors(primary, background, backgroundVariant, surface, onSurface, onBackground, textPrimary, outline, menuSurface, cardBackground, cardBorder, buttonBackground, buttonTextColor, progressIndicator, contentColor, containerColor, calendarBackground, headerBackground, expandedHeaderBackground, notificationBackground, notificationBorder, true);
    }

    // Each set bit of mask replaces that argument with its light default.
    public static MakeShiftColors lightColors$default(long primary, long background, long backgroundVariant, long surface, long onSurface, long onBackground, long textPrimary, long outline, long menuSurface, long cardBackground, long cardBorder, long buttonBackground, long buttonTextColor, long progressIndicator, long contentColor, long containerColor, long calendarBackground, long headerBackground, long expandedHeaderBackground, long notificationBackground, long notificationBorder, int mask, Object ignored) {
        // Bit n (value 2^n) belongs to the n-th colour parameter in declaration order: primary is
        // 1, background 2, up to notificationBorder at 1048576. With mask 3 only primary and
        // background take defaults and the other nineteen pass through as given; bits above 20 are
        // never tested.
        if ((mask & 1) != 0) primary = ColorKt.d(0xFF1B5E9B);
        if ((mask & 2) != 0) background = ColorKt.d(0xFFF4F6F8);
        if ((mask & 4) != 0) backgroundVariant = ColorKt.d(0xFFE8ECF0);
        if ((mask & 8) != 0) surface = ColorKt.d(0xFFFFFFFF);
        if ((mask & 16) != 0) onSurface = ColorKt.d(0xFF1C1F23);
        if ((mask & 32) != 0) onBackground = ColorKt.d(0xFF1C1F23);
        if ((mask & 64) != 0) textPrimary = ColorKt.d(0xFF22262B);
        if ((mask & 128) != 0) outline = ColorKt.d(0xFFC9D0D8);
        if ((mask & 256) != 0) menuSurface = ColorKt.d(0xFFFFFFFF);
        if ((mask & 512) != 0) cardBackground = ColorKt.d(0xFFFFFFFF);
        if ((mask & 1024) != 0) cardBorder = ColorKt.d(0xFFD9DEE4);
        if ((mask & 2048) != 0) buttonBackground = ColorKt.d(0xFF1B5E9B);
        if ((mask & 4096) != 0) buttonTextColor = ColorKt.d(0xFFFFFFFF);
        if ((mask & 8192) != 0) progressIndicator = ColorKt.d(0xFF2E7D32);
        if ((mask & 16384) != 0) contentColor = ColorKt.d(0xFF22262B);
        if ((mask & 32768) != 0) containerColor = ColorKt.d(0xFFEEF3F8);
        if ((mask & 65536) != 0) calendarBackground = ColorKt.d(0xFFFAFBFC);
        if ((mask & 131072) != 0) headerBackground = ColorKt.d(0xFFE3EAF2);
        if ((mask & 262144) != 0) expandedHeaderBackground = ColorKt.d(0xFFC7D8EA);
        if ((mask & 524288) != 0) notificationBackground = ColorKt.d(0xFFFFF4E0);
        if ((mask & 1048576) != 0) notificationBorder = ColorKt.d(0xFFF0B44C);
        // Delegating to lightColors keeps the isLight flag set in one place; the substituted
        // values reach it unchanged.
        return lightColors(primary, background, backgroundVariant, surface, onSurface, onBackground, textPrimary, outline, menuSurface, cardBackground, cardBorder, buttonBackground, buttonTextColor, progressIndicator, contentColor, containerColor, calendarBackground, headerBackground, expandedHeaderBackground, notificationBackground, notificationBorder);
    }

    /**
     * Same parameters as lightColors but isLight is always false; here too the values are not
     * checked against the flag.
     */
    public static final MakeShiftColors darkColors(long primary, long background, long backgroundVariant, long surface, long onSurface, long onBackground, long textPrimary, long outline, long menuSurface, long cardBackground, long cardBorder, long buttonBackground, long buttonTextColor, long progressIndicator, long contentColor, long containerColor, long calendarBackground, long headerBackground, long expandedHeaderBackground, long notificationBackground, long notificationBorder) {
        return new MakeShiftColors(primary, background, backgroundVariant, surface, onSurface, onBackground, textPrimary, outline, menuSurface, cardBackground, cardBorder, buttonBackground, buttonTextColor, progressIndicator, contentColor, containerColor, calendarBackground, headerBackground, expandedHeaderBackground, notificationBackground, notificationBorder, false);
    }

    // Each set bit of mask replaces that argument with its dark default.
    public static MakeShiftColors darkColors$default(long primary, long background, long backgroundVariant, long surface, long onSurface, long onBackground, long textPrimary, long outline, long menuSurface, long cardBackground, long cardBorder, long buttonBackground, long buttonTextColor, long progressIndicator, long contentColor, long containerColor, long calendarBackground, long headerBackground, long expandedHeaderBackground, long notificationBackground, long notificationBorder, int mask, Object ignored) {
        // Uses the same bit-per-parameter layout as lightColors$default, so one mask picks the
        // same arguments for either set; mask 2097151, for example, gives the full dark set.
        if ((mask & 1) != 0) primary = ColorKt.d(0xFF8CB8E6);
        if ((mask & 2) != 0) background = ColorKt.d(0xFF121417);
        if ((mask & 4) != 0) backgroundVariant = ColorKt.d(0xFF1E2227);
        if ((mask & 8) != 0) surface = ColorKt.d(0xFF1B1E22);
        if ((mask & 16) != 0) onSurface = ColorKt.d(0xFFE4E7EB);
        if ((mask & 32) != 0) onBackground = ColorKt.d(0xFFE4E7EB);
        if ((mask & 64) != 0) textPrimary = ColorKt.d(0xFFF1F3F5);
        if ((mask & 128) != 0) outline = ColorKt.d(0xFF3C434B);
        if ((mask & 256) != 0) menuSurface = ColorKt.d(0xFF262A30);
        if ((mask & 512) != 0) cardBackground = ColorKt.d(0xFF22262B);
        if ((mask & 1024) != 0) cardBorder = ColorKt.d(0xFF3A4048);
        if ((mask & 2048) != 0) buttonBackground = ColorKt.d(0xFF8CB8E6);
        if ((mask & 4096) != 0) buttonTextColor = ColorKt.d(0xFF0D2740);
        if ((mask & 8192) != 0) progressIndicator = ColorKt.d(0xFF81C784);
        if ((mask & 16384) != 0) contentColor = ColorKt.d(0xFFF1F3F5);
        if ((mask & 32768) != 0) containerColor = ColorKt.d(0xFF2A3038);
        if ((mask & 65536) != 0) calendarBackground = ColorKt.d(0xFF17191C);
        if ((mask & 131072) != 0) headerBackground = ColorKt.d(0xFF2A323C);
        if ((mask & 262144) != 0) expandedHeaderBackground = ColorKt.d(0xFF34465A);
        if ((mask & 524288) != 0) notificationBackground = ColorKt.d(0xFF3A2E17);
        if ((mask & 1048576) != 0) notificationBorder = ColorKt.d(0xFFB5832F);
        // Handing off to darkColors is what marks the result dark; nothing in this method sets
        // isLight itself.
        return darkColors(primary, background, backgroundVariant, surface, onSurface, onBackground, textPrimary, outline, menuSurface, cardBackground, cardBorder, buttonBackground, buttonTextColor, progressIndicator, contentColor, containerColor, calendarBackground, headerBackground, expandedHeaderBackground, notificationBackground, notificationBorder);
    }

}
