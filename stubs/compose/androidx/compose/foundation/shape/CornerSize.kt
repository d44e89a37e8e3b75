// Stand-in for Jetpack Compose Foundation's corner sizes (androidx.compose.foundation.shape), which can't run here: named only.
@file:JvmName("CornerSizeKt")
package androidx.compose.foundation.shape

import androidx.compose.runtime.Immutable

/**
 * Holds only a text label such as "50%" here, while Compose's CornerSize is an interface that
 * converts to pixels.
 */
@Immutable
class CornerSize(val size: String) {
    override fun toString() = size
}

fun CornerSize(percent: Int): CornerSize = CornerSize("$percent%")

/** Java: a(percent) */
fun a(percent: Int): CornerSize = CornerSize(percent)
