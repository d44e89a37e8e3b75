// Stand-in for Jetpack Compose's painters and vector images (androidx.compose.ui.graphics), which can't run here:
// each only names its image.
package androidx.compose.ui.graphics

import androidx.compose.runtime.Immutable

@Immutable
interface Shape

object RectangleShape : Shape

class ColorFilter private constructor(val color: Long) {
    companion object {
        /**
         * The blend mode is dropped, whereas Compose keeps it in the filter.
         */
        @JvmStatic @JvmName("tintxETnrds") fun tint(color: Color, blendMode: Int = 0) = ColorFilter(color.value)
        // Java callers: tint$default(Companion, color, blendMode, mask, marker)
        @JvmName("tint\$default") fun tintDefault(companion: Companion, color: Long, blendMode: Int, mask: Int, marker: Any?) = ColorFilter(color)
        fun b(companion: Companion, color: Long, blendMode: Int, mask: Int, marker: Any?) = ColorFilter(color)
    }
}
