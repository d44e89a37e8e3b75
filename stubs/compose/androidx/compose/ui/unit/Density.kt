// Stand-in for Jetpack Compose's Density (androidx.compose.ui.unit), which can't run here: one pixel is one dp.
package androidx.compose.ui.unit

import androidx.compose.runtime.Immutable

/**
 * Conversions return sizes unchanged, as if density were 1, whatever density holds.
 */
@Immutable
interface Density {
    val density: Float
    val fontScale: Float
    /** Java: toDpSize(size), both packed in a long; release-build name */
    fun x(size: Long): Long = size
}

fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density = density
    override val fontScale = fontScale
}
