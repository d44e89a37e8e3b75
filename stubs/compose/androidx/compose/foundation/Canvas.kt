// Stand-in for Jetpack Compose Foundation's Canvas (androidx.compose.foundation), which can't run here: runs onDraw once
// per pass against a scope that notes what is drawn.
@file:JvmName("CanvasKt")
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Java calls this under its compiled shape: Canvas(modifier, onDraw, composer, changed) */
@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    val node = UiNode("Canvas", modifier = modifier)
    currentComposer.uiRecorder().leaf(node)
    // onDraw runs here during composition, not in Compose's later draw phase.
    object : DrawScope {
        override fun note(what: String) { node.text = listOfNotNull(node.text, what).joinToString("; ") }
    }.onDraw()
}
