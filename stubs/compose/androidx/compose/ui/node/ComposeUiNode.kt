// Stand-in for Jetpack Compose's layout node setters (androidx.compose.ui.node), which can't run here:
// the node is the stand-in's recorded UiNode.
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.standin.UiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Fills UiNodes; unlike Compose, it keeps a measure policy only as its text and drops the
 * composition locals and key hash.
 */
abstract class ComposeUiNode {
    companion object {
        @JvmField val a_5: Companion = this
        val Constructor: () -> ComposeUiNode = { UiNode("Layout") }
        val SetMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = { (this as UiNode).type = it.toString() }
        val SetModifier: ComposeUiNode.(Modifier) -> Unit = { (this as UiNode).modifier = it }
        val SetResolvedCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = {}
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = {}
        val SetCompositionLocalMap = SetResolvedCompositionLocals
        fun a() = Constructor
        fun b() = SetCompositeKeyHash
        fun c() = SetMeasurePolicy
        fun d() = SetModifier
        fun e() = SetResolvedCompositionLocals
    }
}
