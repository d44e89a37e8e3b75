// Stand-in for Jetpack Compose's focus (androidx.compose.ui.focus), which can't run here.
@file:JvmName("FocusRequesterModifierKt")
package androidx.compose.ui.focus

import androidx.compose.foundation.layout.LayoutModifier
import androidx.compose.ui.Modifier

/**
 * The requester is not attached, unlike in Compose.
 */
fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = then(LayoutModifier("focusRequester"))
