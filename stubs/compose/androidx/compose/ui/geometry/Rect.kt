// Stand-in for Jetpack Compose's geometry (androidx.compose.ui.geometry), which can't run here.
package androidx.compose.ui.geometry

import androidx.compose.runtime.Immutable

/**
 * It holds edges only, without Compose's width and height.
 */
@Immutable
data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)
