// Stand-in for Jetpack Compose's shadow modifier (androidx.compose.ui.draw), which can't run here: the elevation is named.
@file:JvmName("ShadowKt")
package androidx.compose.ui.draw

import androidx.compose.foundation.layout.LayoutModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Java: shadow$default(modifier, elevation, shape, clip, ambientColor, spotColor, mask, marker) */
@JvmName("shadow\$default")
fun shadowDefault(m: Modifier, elevation: Float, shape: Shape?, clip: Boolean, ambientColor: Long, spotColor: Long, mask: Int, marker: Any?): Modifier =
    m.then(LayoutModifier("shadow", elevation))
