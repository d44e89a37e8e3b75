/*
 * Exposes hover as a Compose State that stays true while any Enter has not been closed by an Exit
 * referring to it. Because the state is remembered, it survives recomposition.
 */
package interaction

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Represents whether the [InteractionSource] is currently hovered.
 */
@Composable
fun InteractionSource.collectIsHoveredAsState(): State<Boolean> {
    val isHovered = remember { mutableStateOf(false) }

    LaunchedEffect(this) {
        val enters = mutableListOf<HoverInteraction.Enter>()
        interactions.collect { interaction ->
            when (interaction) {
                is HoverInteraction.Enter -> {
                    enters.add(interaction)
                }
                is HoverInteraction.Exit -> {
                    // An Exit whose enter is not in the list changes nothing. After Enter A, Enter
                    // B and Exit A, the list still holds B, so the value stays true.
                    enters.remove(interaction.enter)
                }
            }
            isHovered.value = enters.isNotEmpty()
        }
    }
    return isHovered
}
