// Stand-in for Jetpack Compose's value animations (androidx.compose.animation.core), which can't run here: the value
// jumps to its target at once.
@file:JvmName("AnimateAsStateKt")
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

/**
 * The spec is ignored and finishedListener is never called; the state holds the target at once.
 */
@Composable
fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float>? = null, visibilityThreshold: Float = 0.01f,
                        label: String = "FloatAnimation", finishedListener: ((Float) -> Unit)? = null): State<Float> =
    rememberUpdatedState(targetValue)

/** release-build name of animateFloatAsState */
@Composable
fun d(targetValue: Float, animationSpec: AnimationSpec<Float>? = null, visibilityThreshold: Float = 0.01f,
      label: String = "FloatAnimation", finishedListener: ((Float) -> Unit)? = null): State<Float> =
    animateFloatAsState(targetValue, animationSpec, visibilityThreshold, label, finishedListener)
