// Stand-in for Jetpack Compose's painters (androidx.compose.ui.graphics.painter), which can't run here.
package androidx.compose.ui.graphics.painter

/**
 * It holds only a name, whereas Compose's Painter draws.
 */
abstract class Painter {
    abstract val name: String
    override fun toString() = name
}

/** a drawable resource of the app */
class ResourcePainter(val resId: Int, override val name: String) : Painter()
