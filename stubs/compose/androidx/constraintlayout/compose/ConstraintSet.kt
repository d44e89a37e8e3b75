// Stand-in for ConstraintLayout-compose's ConstraintSet (androidx.constraintlayout.compose), which can't run here:
// the description is kept and run on demand; the links it makes are recorded, not solved.
@file:JvmName("ConstraintSetKt")
package androidx.constraintlayout.compose

import androidx.compose.ui.unit.Dp

class ConstraintSet(val description: ConstraintSetScope.() -> Unit) {
    /** the links the description makes per reference id */
    fun links(): Map<Any, List<String>> = ConstraintSetScope().apply(description).links
}

// Java callers: e(description) = ConstraintSet(description)
fun e(description: Function1<ConstraintSetScope, Unit>): ConstraintSet = ConstraintSet { description.invoke(this) }

class ConstraintSetScope internal constructor() {
    internal val links = LinkedHashMap<Any, List<String>>()
    fun createRefFor(id: Any) = ConstrainedLayoutReference(id)
    fun createGuidelineFromStart(offset: Dp) = VerticalAnchor("guideline(${offset.value})", "start")
    fun constrain(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit) {
        links[ref.id] = ConstrainScope(ref.id).apply(constrainBlock).links
    }
    // release-build names: d(offset) = createGuidelineFromStart, j(id) = createRefFor, j(anchor) is a no-op here,
    // c(ref, block) = constrain
    fun d(offset: Float) = createGuidelineFromStart(Dp(offset))
    fun j(id: String) = createRefFor(id)
    fun j(anchor: VerticalAnchor) {}
    fun c(ref: ConstrainedLayoutReference, block: Function1<ConstrainScope, Unit>) = constrain(ref) { block(this) }
}
