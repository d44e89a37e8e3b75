// Stand-in for Jetpack Compose Foundation (androidx.compose.foundation), which can't run here: borders and indications.
package androidx.compose.foundation

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Width is a Float here, a Dp in Compose.
 */
@Immutable
class BorderStroke(val width: Float, val color: Color)

interface Indication
