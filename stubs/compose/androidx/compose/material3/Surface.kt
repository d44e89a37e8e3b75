// Stand-in for Jetpack Compose Material3's Surface (androidx.compose.material3), which can't run here: records a Surface node.
@file:JvmName("SurfaceKt")
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Java: a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default) */
fun a(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: BorderStroke?,
      content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, default: Int) {
    val ui = composer.uiRecorder()
    // Shape, colours, elevations and border are ignored, though Material3 paints them.
    ui.begin(UiNode("Surface", modifier = modifier))
    content(composer, 0)
    ui.end()
}
