// Stand-in for Jetpack Compose Foundation's BorderStroke factory (androidx.compose.foundation), which can't run here.
@file:JvmName("BorderStrokeKt")
package androidx.compose.foundation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@JvmName("BorderStroke") fun BorderStroke(width: Dp, color: Color): BorderStroke = BorderStroke(width.value, color)

/** Java: BorderStroke(width, color), release-build name */
@JvmName("a") fun a(width: Dp, color: Color): BorderStroke = BorderStroke(width.value, color)
