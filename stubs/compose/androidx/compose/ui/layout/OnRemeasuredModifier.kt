// Stand-in for Jetpack Compose's onSizeChanged (androidx.compose.ui.layout), which can't run here: nothing is measured,
// so the callback is not called.
@file:JvmName("OnRemeasuredModifierKt")
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

fun Modifier.onSizeChanged(onSizeChanged: (IntSize) -> Unit): Modifier = this

/** Java: onSizeChanged(modifier, onSizeChanged), release-build name */
fun a(modifier: Modifier, onSizeChanged: Function1<IntSize, Unit>): Modifier = modifier.onSizeChanged(onSizeChanged)
