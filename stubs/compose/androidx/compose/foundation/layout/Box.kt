// Stand-in for Jetpack Compose's Box (androidx.compose.foundation.layout), which can't run here.
@file:JvmName("BoxKt")
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.NamedMeasurePolicy

private val boxPolicy = NamedMeasurePolicy("Box")

/**
 * Alignment and min-constraint propagation are dropped; Compose places children by them.
 */
@Composable
inline fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) = Layout("Box", modifier) { BoxScopeInstance.content() }

@Composable
fun Box(modifier: Modifier) = Layout("Box", modifier) {}

/**
 * One shared policy whatever the arguments.
 */
fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = boxPolicy
fun h(alignment: Alignment, propagateMinConstraints: Boolean) = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
