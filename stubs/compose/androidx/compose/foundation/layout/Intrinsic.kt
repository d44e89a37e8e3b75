// Stand-in for Jetpack Compose's intrinsic size modifiers (androidx.compose.foundation.layout), which can't run here:
// the size is named.
@file:JvmName("IntrinsicKt")
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/**
 * Only names the size; no intrinsic measuring is done.
 */
fun Modifier.height(intrinsicSize: IntrinsicSize): Modifier = then(LayoutModifier("height", intrinsicSize))
fun Modifier.width(intrinsicSize: IntrinsicSize): Modifier = then(LayoutModifier("width", intrinsicSize))
// Java callers: a(modifier, intrinsicSize) = modifier.height(intrinsicSize), the release build's name
fun a(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier.height(intrinsicSize)
