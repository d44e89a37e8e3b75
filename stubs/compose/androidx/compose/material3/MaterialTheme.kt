// Stand-in for Jetpack Compose Material3's theme (androidx.compose.material3), which can't run here: the baseline colours.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

class ColorScheme(val primary: Color = Color(0xFF6750A4UL), val error: Color = Color(0xFFB3261EUL)) {
    /** Java sees a colour as its long */
    @JvmName("getError") fun errorJava(): Long = error.value
}

/** Java reads MaterialTheme.$stable, which the Compose plugin writes on this object */
object MaterialTheme {
    /**
     * This is one fixed scheme, whereas Material3 reads the scheme supplied by the enclosing
     * theme.
     */
    private val colorScheme = ColorScheme()
    /** Java: MaterialTheme.INSTANCE.getColorScheme(composer, changed) */
    fun getColorScheme(composer: Composer, changed: Int): ColorScheme = colorScheme
}
