/*
 * Forwards to PrimaryActionButtonKt with each Color unwrapped to its packed value, along with a
 * mask from defaultsOf that marks the arguments the caller left unset. defaultsOf adds 2 for an
 * unspecified container colour, 4 for an unspecified content colour and 128 for a null border. All
 * three unset gives 134; a given border with both colours unset gives 6.
 */
@file:JvmName("AuthButtonKt")

package authentication.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.debug.ui.ButtonState

/**
 * The sign-in screens' name for [PrimaryActionButtonKt.PrimaryActionButton]. Unspecified colours and a null border
 * are left to its defaults.
 */
@Composable
@JvmName("AuthButton")
fun AuthButton(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    text: String,
    onClick: () -> Unit,
    state: ButtonState = ButtonState.ENABLED,
    elevation: Dp? = null,
    border: BorderStroke? = null,
) {
    // modifier, state and elevation are always passed as given and never add a mask bit.
    PrimaryActionButtonKt.PrimaryActionButton(modifier, containerColor.value, contentColor.value, text, onClick, state, elevation,
        border, currentComposer, 0, defaultsOf(containerColor, contentColor, border))
}

/** The default mask of the first commit's action buttons for the arguments a caller left unspecified. */
internal fun defaultsOf(containerColor: Color, contentColor: Color, border: BorderStroke?): Int =
    (if (containerColor == Color.Unspecified) 2 else 0) or (if (contentColor == Color.Unspecified) 4 else 0) or
        (if (border == null) 128 else 0)
