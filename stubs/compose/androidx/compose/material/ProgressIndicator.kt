// Stand-in for Jetpack Compose Material's progress indicator (androidx.compose.material), which can't run here:
// the Java-callable form records a spinner node.
@file:JvmName("ProgressIndicatorKt")
package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Modifier

// Java callers: a(modifier, color, strokeWidth, backgroundColor, strokeCap, composer, changed, default)
fun a(modifier: Modifier?, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) {
    // Records an empty node, unlike Compose, which draws a spinning arc.
    val ui = composer.uiRecorder()
    ui.begin(UiNode("ProgressIndicator", modifier = modifier ?: Modifier))
    ui.end()
}
