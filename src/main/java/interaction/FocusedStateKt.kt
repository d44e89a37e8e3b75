/*
 * Exposes focus as a Compose State that stays true while any Focus has not yet been matched by its
 * Unfocus.
 */
package interaction

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Represents whether the [InteractionSource] is currently focused.
 */
@Composable
fun InteractionSource.collectIsFocusedAsState(): State<Boolean> {
    val isFocused = remember { mutableStateOf(false) }
    LaunchedEffect(this) {
        // The list is created anew each time collection restarts for a new source. Two Focus
        // events followed by one Unfocus leave one entry, so the value stays true.
        val focusedInteractions = mutableListOf<FocusInteraction.Focus>()
        interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> focusedInteractions.add(interaction)
                is FocusInteraction.Unfocus -> focusedInteractions.remove(interaction.focus)
            }
            isFocused.value = focusedInteractions.isNotEmpty()
        }
    }
    return isFocused
}
