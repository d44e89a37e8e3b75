// Stand-in for Jetpack Compose's draw scope (androidx.compose.ui.graphics.drawscope), which can't run here: what is drawn is
// noted on the canvas node.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.Color

interface DrawScope {
    fun note(what: String)

    companion object {
        /** Java: drawRect$default(scope, color, topLeft, size, alpha, style, colorFilter, blendMode, mask, marker) */
        @JvmStatic fun M1(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, colorFilter: Any?,
                          blendMode: Int, mask: Int, marker: Any?) = scope.note("rect ${Color(color.toULong())}")
    }
}
