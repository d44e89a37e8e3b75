// Stand-in for Jetpack Compose Material's theme (androidx.compose.material), which can't run here: default typography.
package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * Every style defaults to TextStyle.Default here, while Compose's Typography gives each its own
 * size and weight.
 */
@Immutable
class Typography(val body1: TextStyle = TextStyle.Default, val body2: TextStyle = TextStyle.Default, val caption: TextStyle = TextStyle.Default,
                 val button: TextStyle = TextStyle.Default, val subtitle1: TextStyle = TextStyle.Default, val h6: TextStyle = TextStyle.Default)

@Immutable
class Shapes(val small: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape("4dp"),
             val medium: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape("4dp"),
             val large: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape("0dp")) {
    // release-build name
    fun c(): androidx.compose.ui.graphics.Shape = small
}

@Immutable
class Colors(val primary: Long = 0xFF6200EEL) {
    // release-build name
    fun i(): Long = primary
}

/**
 * Gives fixed defaults, unlike Compose, which reads the values provided by the nearest
 * MaterialTheme.
 */
object MaterialTheme {
    private val colors = Colors()
    /** Java: MaterialTheme.INSTANCE.getColors(composer, changed) */
    fun getColors(composer: Composer, changed: Int): Colors = colors
    private val typography = Typography()
    val shapes: Shapes = Shapes()
    /** Java: MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.stable) */
    fun getShapes(composer: Composer, changed: Int): Shapes = shapes
    @JvmField val stable: Int = 0
    /** Java: MaterialTheme.INSTANCE.getTypography(composer, changed) */
    fun getTypography(composer: Composer, changed: Int): Typography = typography
    /** Java: MaterialTheme.INSTANCE.b(composer, changed), the shapes under their release-build name */
    fun b(composer: Composer, changed: Int): Shapes = shapes
}
