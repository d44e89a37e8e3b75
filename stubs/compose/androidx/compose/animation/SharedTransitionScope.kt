// Stand-in for Jetpack Compose's shared element transitions (androidx.compose.animation), which can't run here: the
// layout records its content; a shared element keeps its modifier as it is.
@file:JvmName("SharedTransitionScopeKt")
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect

fun interface BoundsTransform {
    fun transform(initialBounds: Rect, targetBounds: Rect): FiniteAnimationSpec<Rect>
}

interface SharedTransitionScope {
    class SharedContentState internal constructor(val key: Any)

    /** Java: rememberSharedContentState(key, composer, changed), release-build name */
    fun s(key: Any, composer: Composer, changed: Int): SharedContentState = SharedContentState(key)

    /**
     * Nothing is remembered: s makes a new state on every call, and sharedElement adds no
     * animation, unlike Compose.
     */
    fun Modifier.sharedElement(state: SharedContentState, animatedVisibilityScope: AnimatedVisibilityScope): Modifier = this

    companion object {
        /** Java: sharedElement$default(scope, modifier, state, animatedVisibilityScope, boundsTransform, placeHolderSize,
         *  renderInOverlayDuringTransition, zIndexInOverlay, clipInOverlayDuringTransition, mask, marker), release-build name */
        @JvmStatic
        fun b(scope: SharedTransitionScope, modifier: Modifier, state: SharedContentState, animatedVisibilityScope: AnimatedVisibilityScope,
              boundsTransform: BoundsTransform?, placeHolderSize: Any?, renderInOverlay: Boolean, zIndexInOverlay: Float,
              clipInOverlay: Any?, mask: Int, marker: Any?): Modifier =
            with(scope) { modifier.sharedElement(state, animatedVisibilityScope) }
    }
}

private object SharedTransitionScopeInstance : SharedTransitionScope

/** Java: SharedTransitionLayout(modifier, content, composer, changed, default), release-build name */
fun c(modifier: Modifier?, content: Function3<SharedTransitionScope, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int) {
    val ui = composer.uiRecorder()
    ui.begin(UiNode("SharedTransitionLayout", modifier = modifier ?: Modifier))
    content(SharedTransitionScopeInstance, composer, 6)
    ui.end()
}
