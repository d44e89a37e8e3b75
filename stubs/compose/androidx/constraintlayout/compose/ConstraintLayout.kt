// Stand-in for androidx.constraintlayout:constraintlayout-compose, which needs the real Compose and can't run here:
// children are recorded in order; their constraints are kept and not solved.
package androidx.constraintlayout.compose

import androidx.compose.foundation.layout.Layout
import androidx.compose.foundation.layout.LayoutModifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Records each link as text, such as top->0.bottom, and ignores margins; nothing is measured or
 * placed by constraints, unlike ConstraintLayout-compose, which solves them.
 */
class HorizontalAnchor internal constructor(val ref: Any, val side: String)
class VerticalAnchor internal constructor(val ref: Any, val side: String)

@Stable
class ConstrainedLayoutReference(val id: Any) {
    val top = HorizontalAnchor(id, "top")
    val bottom = HorizontalAnchor(id, "bottom")
    val start = VerticalAnchor(id, "start")
    val end = VerticalAnchor(id, "end")
    override fun toString() = "ref($id)"
    // release-build names
    fun b(): VerticalAnchor = end
    fun c(): HorizontalAnchor = bottom
    fun e(): VerticalAnchor = start
}

class HorizontalAnchorable internal constructor(private val links: MutableList<String>, private val side: String) {
    fun linkTo(anchor: HorizontalAnchor, margin: Dp = Dp(0f), goneMargin: Dp = Dp(0f)) { links += "$side->${anchor.ref}.${anchor.side}" }
}

class VerticalAnchorable internal constructor(private val links: MutableList<String>, private val side: String) {
    fun linkTo(anchor: VerticalAnchor, margin: Dp = Dp(0f), goneMargin: Dp = Dp(0f)) { links += "$side->${anchor.ref}.${anchor.side}" }
}

/** the constraints of one child */
class ConstrainScope internal constructor(val id: Any) {
    internal val links = ArrayList<String>()
    val parent = ConstrainedLayoutReference("parent")
    val top = HorizontalAnchorable(links, "top")
    val bottom = HorizontalAnchorable(links, "bottom")
    val start = VerticalAnchorable(links, "start")
    val end = VerticalAnchorable(links, "end")
    // release-build names
    fun a(): VerticalAnchorable = end
    fun b(): HorizontalAnchorable = bottom
    fun c(): ConstrainedLayoutReference = parent
    fun e(): VerticalAnchorable = start
}

/**
 * Gives six refs at most, where the library's destructuring goes further.
 */
class ConstrainedLayoutReferences internal constructor(private val scope: ConstraintLayoutScope) {
    operator fun component1() = scope.createRef()
    operator fun component2() = scope.createRef()
    operator fun component3() = scope.createRef()
    operator fun component4() = scope.createRef()
    operator fun component5() = scope.createRef()
    operator fun component6() = scope.createRef()
}

class ConstraintLayoutScope {
    private var next = 0
    fun createRef() = ConstrainedLayoutReference(next++)
    fun createRefs() = ConstrainedLayoutReferences(this)
    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        then(LayoutModifier("constrainAs", ref, ConstrainScope(ref.id).apply(constrainBlock).links))
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) =
    Layout("ConstraintLayout", modifier) { ConstraintLayoutScope().content() }

fun Modifier.layoutId(layoutId: Any): Modifier = then(LayoutModifier("layoutId", layoutId))

/** the overload laid out by a ConstraintSet: the set is kept with the children, which are recorded in order */
@Composable
fun ConstraintLayout(
    constraintSet: ConstraintSet,
    modifier: Modifier = Modifier,
    optimizationLevel: Int = 257,
    animateChangesSpec: androidx.compose.animation.core.AnimationSpec<Float>? = null,
    finishedAnimationListener: (() -> Unit)? = null,
    content: @Composable () -> Unit
) = Layout("ConstraintLayout", modifier.then(LayoutModifier("constraintSet", constraintSet))) { content() }
