// Stand-in for Jetpack Compose's clip modifier (androidx.compose.ui.draw), which can't run here: the shape is named.
@file:JvmName("ClipKt")
package androidx.compose.ui.draw

import androidx.compose.foundation.layout.LayoutModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * It is only recorded, and content outside the shape is not cut off.
 */
fun Modifier.clip(shape: Shape): Modifier = then(LayoutModifier("clip", shape))
fun Modifier.clipToBounds(): Modifier = then(LayoutModifier("clipToBounds"))
fun a(m: Modifier, shape: Shape): Modifier = m.clip(shape)
