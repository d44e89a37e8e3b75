// Stand-in for Jetpack Compose's colors (androidx.compose.ui.graphics), which can't run here: ARGB in a long.
package androidx.compose.ui.graphics

import androidx.compose.runtime.Immutable

@Immutable
@JvmInline
value class Color(val packed: ULong) {
    /**
     * ARGB sits in the low 32 bits here, whereas Compose keeps sRGB ARGB in the high 32 bits.
     */
    val value: Long get() = packed.toLong()
    val alpha: Float get() = ((value ushr 24) and 0xff) / 255f
    fun copy(alpha: Float = this.alpha): Color = Color(((alpha * 255 + 0.5f).toLong() shl 24) or (value and 0xffffff))
    override fun toString() = "Color(0x%08X)".format(value)
    /** Java: a boxed Color's long (unbox-impl), under the two names the app calls it */
    @OptIn(ExperimentalStdlibApi::class) @JvmExposeBoxed fun unboxImpl(): Long = value
    @OptIn(ExperimentalStdlibApi::class) @JvmExposeBoxed("unbox") fun unboxLong(): Long = value

    companion object {
        @JvmField val b: Companion = this
        @get:JvmName("getBlack") val Black = Color(0xFF000000)
        @get:JvmName("getDarkGray") val DarkGray = Color(0xFF444444)
        @get:JvmName("getGray") val Gray = Color(0xFF888888)
        @get:JvmName("getLightGray") val LightGray = Color(0xFFCCCCCC)
        @get:JvmName("getWhite") val White = Color(0xFFFFFFFF)
        @get:JvmName("getRed") val Red = Color(0xFFFF0000)
        @get:JvmName("getGreen") val Green = Color(0xFF00FF00)
        @get:JvmName("getBlue") val Blue = Color(0xFF0000FF)
        @get:JvmName("getTransparent") val Transparent = Color(0x00000000)
        @get:JvmName("getUnspecified") val Unspecified = Color(0x10L)

        // Java callers see a Color as its long; release-build names too
        fun m1996getWhite0d7_KjU(): Long = White.value
        fun m1994getLightGray0d7_KjU(): Long = LightGray.value
        fun a(): Long = Black.value
        fun c(): Long = LightGray.value
        fun h(): Long = White.value
        fun f(): Long = Transparent.value
        fun e(): Long = Gray.value
        /**
         * Red, green and blue are ignored, so only alpha changes, whereas Compose's copy replaces
         * any channel whose mask bit is clear.
         */
        @JvmStatic @JvmName("copy\$default")
        fun copyDefault(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, x: Any?): Long =
            if (mask and 1 != 0) color else Color(color).copy(alpha).value
        @JvmStatic fun m(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, x: Any?): Long =
            copyDefault(color, alpha, red, green, blue, mask, x)
        @JvmStatic @JvmName("box") fun box(color: Long): Color? = Color(color)
        @JvmStatic fun boxImpl(color: Long): Any = Color(color)
    }
}
