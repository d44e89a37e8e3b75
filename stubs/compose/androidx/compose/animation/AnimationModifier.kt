// Stand-in for Jetpack Compose's animateContentSize as Java calls it (androidx.compose.animation): the size changes at once.
@file:JvmName("AnimationModifierKt")
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier

/** Java: animateContentSize$default(modifier, spec, finishedListener, mask, marker) */
@Suppress("UNCHECKED_CAST")
@JvmName("animateContentSize\$default")
fun animateContentSizeDefault(modifier: Modifier, animationSpec: FiniteAnimationSpec<*>?, finishedListener: Any?, mask: Int, marker: Any?): Modifier =
    modifier.animateContentSize(if (mask and 1 != 0) null else animationSpec as FiniteAnimationSpec<Any?>?)

/** Java: b = animateContentSize$default under the release build's name */
fun b(modifier: Modifier, animationSpec: FiniteAnimationSpec<*>?, finishedListener: Any?, mask: Int, marker: Any?): Modifier =
    animateContentSizeDefault(modifier, animationSpec, finishedListener, mask, marker)
