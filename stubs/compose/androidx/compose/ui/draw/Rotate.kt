// Stand-in for Jetpack Compose's rotate modifier (androidx.compose.ui.draw), which can't run here: the angle is named.
@file:JvmName("RotateKt")
package androidx.compose.ui.draw

import androidx.compose.foundation.layout.LayoutModifier
import androidx.compose.ui.Modifier

/**
 * It is only recorded, and nothing is turned.
 */
fun Modifier.rotate(degrees: Float): Modifier = then(LayoutModifier("rotate", degrees))

/** release-build name */
fun a(m: Modifier, degrees: Float): Modifier = m.rotate(degrees)
