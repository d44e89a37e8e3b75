/*
 * Forwards like AuthButton, but to SecondaryActionButtonKt, using the same defaultsOf from
 * AuthButton.kt. For example, a given container colour with the content colour and border left
 * unset gives 4 plus 128, which is 132.
 */
@file:JvmName("AuthLinkButtonKt")

package authentication.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.debug.ui.ButtonState

/** The sign-in screens' name for [SecondaryActionButtonKt.SecondaryActionButton] (a bordered button beside an [AuthButton]). */
@Composable
@JvmName("AuthLinkButton")
fun AuthLinkButton(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    text: String,
    onClick: () -> Unit,
    state: ButtonState = ButtonState.ENABLED,
    elevation: Dp? = null,
    border: BorderStroke? = null,
) {
    // The call mirrors AuthButton's argument for argument, so both buttons share one mask rule.
    SecondaryActionButtonKt.SecondaryActionButton(modifier, containerColor.value, contentColor.value, text, onClick, state, elevation,
        border, currentComposer, 0, defaultsOf(containerColor, contentColor, border))
}
