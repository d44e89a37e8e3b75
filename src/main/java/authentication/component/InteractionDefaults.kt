package authentication.component

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Modifiers shared by the sign-in screen's buttons. */
object InteractionDefaults {
    /**
     * Look of a button while the screen takes input ([enabled]) or not; taps themselves are
     * governed by the button's state. The stand-in draws no ripple.
     */
    @JvmStatic
    @Composable
    fun interactionModifier(
        interactionSource: MutableInteractionSource? = null,
        enabled: Boolean = true,
        indication: Indication? = null,
    ): Modifier = Modifier
}
