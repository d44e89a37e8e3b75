/*
 * Exposes the design-system theme under the AppTheme name. The object's getters read colors,
 * drawables, icons and typography from MakeShiftTheme in the caller's composition, and the
 * function wraps content in MakeShiftTheme. The JvmName annotation makes the top-level function's
 * Java class AppThemeKt.
 */
@file:JvmName("AppThemeKt")

package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import designsystem.theme.DrawableIds
import designsystem.theme.MakeShiftColors
import designsystem.theme.MakeShiftTheme
import designsystem.theme.MakeShiftThemeKt
import designsystem.theme.MakeShiftTypography

/**
 * The name some screens read the design-system theme under: each value is the one MakeShiftTheme
 * reads (Java sees AppTheme.INSTANCE.getColors(composer, changed) ...).
 */
object AppTheme {
    /** The $changed flags some screens pass to the getters. */
    const val ZERO = 0
    const val STABLE = 0

    val colors: MakeShiftColors
        /**
         * Each getter passes on the caller's composer with a changed flag of 0, so the value it
         * returns is whatever MakeShiftTheme provides where it is read.
         */
        @Composable @ReadOnlyComposable get() = MakeShiftTheme.INSTANCE.getColors(currentComposer, 0)

    val drawables: DrawableIds
        @Composable @ReadOnlyComposable get() = MakeShiftTheme.INSTANCE.getDrawables(currentComposer, 0)

    val icons: DrawableIds
        @Composable @ReadOnlyComposable get() = MakeShiftTheme.INSTANCE.getIcons(currentComposer, 0)

    val typography: MakeShiftTypography
        @Composable @ReadOnlyComposable get() = MakeShiftTheme.INSTANCE.getTypography(currentComposer, 0)
}

/** The theme under the name some screens wrap their content in: MakeShiftTheme itself. */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppTheme(typography: MakeShiftTypography? = null, darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // The last argument marks typography as omitted (1) when it is null, so MakeShiftTheme falls
    // back to its own typography; darkTheme is always passed and defaults to the system setting.
    MakeShiftThemeKt.MakeShiftTheme(typography, darkTheme, content as Function2<Composer, Int, Unit>, currentComposer, 0, if (typography == null) 1 else 0)
}
