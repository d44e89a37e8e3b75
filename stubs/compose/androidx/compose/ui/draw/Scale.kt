// Stand-in for Jetpack Compose's scale modifier (androidx.compose.ui.draw), which can't run here: the factors are named.
@file:JvmName("ScaleKt")
package androidx.compose.ui.draw

import androidx.compose.foundation.layout.LayoutModifier
import androidx.compose.ui.Modifier

/**
 * It is only recorded, and nothing is resized.
 */
fun Modifier.scale(scaleX: Float, scaleY: Float): Modifier = then(LayoutModifier("scale", scaleX, scaleY))
