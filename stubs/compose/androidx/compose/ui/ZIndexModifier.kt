// Stand-in for Jetpack Compose's zIndex modifier (androidx.compose.ui), which can't run here: the drawing order is kept.
@file:JvmName("ZIndexModifierKt")
package androidx.compose.ui

import androidx.compose.foundation.layout.LayoutModifier

/**
 * It is only recorded, whereas Compose reorders sibling drawing by it.
 */
fun Modifier.zIndex(zIndex: Float): Modifier = then(LayoutModifier("zIndex", zIndex))
