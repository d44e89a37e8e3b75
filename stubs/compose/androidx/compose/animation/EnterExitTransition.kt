// Stand-in for Jetpack Compose's enter and exit transitions (androidx.compose.animation), which can't run here: the
// release-build names Java calls (slideIn/OutVertically, fadeIn/Out$default); transitions are only named.
@file:JvmName("EnterExitTransitionKt")
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import kotlin.jvm.functions.Function1

/**
 * Offsets, alphas and the mask are ignored; only the transition's name is kept.
 */
fun A(animationSpec: FiniteAnimationSpec<Any?>?, initialOffsetY: Function1<Int, Int>?): EnterTransition = slideInVertically(animationSpec)
fun C(animationSpec: FiniteAnimationSpec<Any?>?, targetOffsetY: Function1<Int, Int>?): ExitTransition = slideOutVertically(animationSpec)
@Suppress("UNCHECKED_CAST")
fun o(animationSpec: FiniteAnimationSpec<*>?, initialAlpha: Float, mask: Int, marker: Any?): EnterTransition = fadeIn(animationSpec as FiniteAnimationSpec<Float>?)
@Suppress("UNCHECKED_CAST")
fun q(animationSpec: FiniteAnimationSpec<*>?, targetAlpha: Float, mask: Int, marker: Any?): ExitTransition = fadeOut(animationSpec as FiniteAnimationSpec<Float>?)
