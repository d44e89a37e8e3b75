// Stand-in for Jetpack Compose Foundation's background modifier (androidx.compose.foundation), which can't run here.
@file:JvmName("BackgroundKt")
package androidx.compose.foundation

import androidx.compose.foundation.layout.LayoutModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Records only the color; Compose paints it inside the given shape, which is ignored here.
 */
@JvmName("m156backgroundbw27NRU")
fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = then(LayoutModifier("background", color))

// Java callers: background(modifier, color, shape[, mask, marker])
@JvmName("background") fun backgroundJava(m: Modifier, color: Long, shape: Shape?): Modifier = m.background(Color(color.toULong()))
@JvmName("m157backgroundbw27NRU\$default") fun backgroundDefault(m: Modifier, color: Long, shape: Shape?, mask: Int, x: Any?): Modifier = backgroundJava(m, color, shape)
fun a(m: Modifier, color: Long, shape: Shape?): Modifier = backgroundJava(m, color, shape)
fun b(m: Modifier, color: Long, shape: Shape?, mask: Int, x: Any?): Modifier = backgroundJava(m, color, shape)
