// Stand-in for Jetpack Compose's alpha modifier (androidx.compose.ui.draw), which can't run here: the opacity is named.
@file:JvmName("AlphaKt")
package androidx.compose.ui.draw

import androidx.compose.foundation.layout.LayoutModifier
import androidx.compose.ui.Modifier

/**
 * It is only recorded, and nothing becomes translucent.
 */
fun Modifier.alpha(alpha: Float): Modifier = then(LayoutModifier("alpha", alpha))
/** Java: alpha(modifier, alpha), release-build name */
@JvmName("a") fun alphaJava(m: Modifier, alpha: Float): Modifier = m.alpha(alpha)
