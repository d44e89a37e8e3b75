// Stand-in for Jetpack Compose's animation (androidx.compose.animation), which can't run here: content shows or hides
// at once; transitions are only named.
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Layout
import androidx.compose.foundation.layout.LayoutModifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

interface AnimatedVisibilityScope

internal object AnimatedVisibilityScopeInstance : AnimatedContentScope

/** the scope of animated content (a navigation destination's composable) */
interface AnimatedContentScope : AnimatedVisibilityScope

val NoAnimatedContentScope: AnimatedContentScope = AnimatedVisibilityScopeInstance

@Immutable
class EnterTransition internal constructor(val names: List<String>) {
    operator fun plus(enter: EnterTransition) = EnterTransition(names + enter.names)
    fun c(enter: EnterTransition) = plus(enter)
    override fun toString() = names.joinToString(" + ")
    companion object {
        @JvmField val a: Companion = this
        val None = EnterTransition(emptyList())
        /** Java: None, release-build name */
        fun a() = None
    }
}

@Immutable
class ExitTransition internal constructor(val names: List<String>) {
    operator fun plus(exit: ExitTransition) = ExitTransition(names + exit.names)
    fun c(exit: ExitTransition) = plus(exit)
    override fun toString() = names.joinToString(" + ")
    companion object {
        @JvmField val a: Companion = this
        val None = ExitTransition(emptyList())
        /** Java: None, release-build name */
        fun a() = None
    }
}

/**
 * Spec, alpha and offsets are ignored, and each transition keeps only its name, unlike Compose,
 * where they shape the animation.
 */
fun fadeIn(animationSpec: FiniteAnimationSpec<Float>? = null, initialAlpha: Float = 0f) = EnterTransition(listOf("fadeIn"))
fun fadeOut(animationSpec: FiniteAnimationSpec<Float>? = null, targetAlpha: Float = 0f) = ExitTransition(listOf("fadeOut"))
fun slideInVertically(animationSpec: FiniteAnimationSpec<Any?>? = null, initialOffsetY: (Int) -> Int = { -it / 2 }) = EnterTransition(listOf("slideInVertically"))
fun slideOutVertically(animationSpec: FiniteAnimationSpec<Any?>? = null, targetOffsetY: (Int) -> Int = { -it / 2 }) = ExitTransition(listOf("slideOutVertically"))

@Composable
fun AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, enter: EnterTransition = fadeIn(), exit: ExitTransition = fadeOut(),
                       label: String = "AnimatedVisibility", content: @Composable AnimatedVisibilityScope.() -> Unit) {
    // Content appears and vanishes at once, and enter, exit and label are ignored, so exiting
    // content is not kept while it fades as in Compose.
    if (visible) Layout("AnimatedVisibility", modifier) { AnimatedVisibilityScopeInstance.content() }
}

/** Java: AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, default), release-build name */
@Composable
fun f(visible: Boolean, modifier: Modifier? = null, enter: EnterTransition? = null, exit: ExitTransition? = null, label: String? = null,
      content: @Composable AnimatedVisibilityScope.() -> Unit) {
    AnimatedVisibility(visible, modifier ?: Modifier, enter ?: fadeIn(), exit ?: fadeOut(), label ?: "AnimatedVisibility", content)
}

/** Java: AnimatedVisibility(columnScope, visible, modifier, enter, exit, label, content, composer, changed, default) */
@Composable
fun AnimatedVisibility(scope: ColumnScope, visible: Boolean, modifier: Modifier? = null, enter: EnterTransition? = null,
                       exit: ExitTransition? = null, label: String? = null, content: @Composable AnimatedVisibilityScope.() -> Unit) =
    f(visible, modifier, enter, exit, label, content)

/** Java: the same, release-build name */
@Composable
fun d(scope: ColumnScope, visible: Boolean, modifier: Modifier? = null, enter: EnterTransition? = null, exit: ExitTransition? = null,
      label: String? = null, content: @Composable AnimatedVisibilityScope.() -> Unit) =
    AnimatedVisibility(scope, visible, modifier, enter, exit, label, content)

/**
 * The spec and finishedListener are ignored: the size changes at once and the listener is never
 * called.
 */
fun Modifier.animateContentSize(animationSpec: FiniteAnimationSpec<Any?>? = null, finishedListener: ((Any, Any) -> Unit)? = null): Modifier =
    then(LayoutModifier("animateContentSize"))

