@file:JvmName("AuthLinkButtonKt")

package authentication.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.debug.ui.ButtonState

/** The sign-in screen's secondary button (a bordered or flat link beside an [AuthButton]). */
@Composable
@JvmName("AuthLinkButton")
fun AuthLinkButton(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Transparent,
    contentColor: Color = Color.White,
    text: String,
    onClick: () -> Unit,
    state: ButtonState = ButtonState.ENABLED,
    elevation: Dp? = null,
    border: BorderStroke? = null,
) {
    AuthButton(modifier, containerColor, contentColor, text, onClick, state, elevation, border)
}
