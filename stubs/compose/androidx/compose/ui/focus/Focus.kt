// Stand-in for Jetpack Compose's focus (androidx.compose.ui.focus), which can't run here: a requester is attached, nothing gains focus.
@file:JvmName("FocusChangedModifierKt")
package androidx.compose.ui.focus

import androidx.compose.foundation.layout.LayoutModifier
import androidx.compose.ui.Modifier

interface FocusState {
    val isFocused: Boolean
    val hasFocus: Boolean
}

class FocusRequester

/**
 * The callback is dropped and never called, unlike in Compose.
 */
fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): Modifier = then(LayoutModifier("onFocusChanged"))
