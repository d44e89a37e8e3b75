// Stand-in for Jetpack Compose Foundation's border modifier (androidx.compose.foundation), which can't run here: the stroke is named.
@file:JvmName("BorderKt")
package androidx.compose.foundation

import androidx.compose.foundation.layout.LayoutModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Ignores the shape, which Compose draws the stroke along.
 */
fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = then(LayoutModifier("border", border))
