@file:JvmName("AuthButtonKt")

package authentication.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.debug.ui.ButtonState

/**
 * A sign-in screen button: a spinner while [state] is LOADING, not tappable unless ENABLED. The
 * colours, [elevation] and [border] are the look of the real button; the stand-in records none.
 */
@Composable
@JvmName("AuthButton")
fun AuthButton(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.White,
    contentColor: Color = Color.White,
    text: String,
    onClick: () -> Unit,
    state: ButtonState = ButtonState.ENABLED,
    elevation: Dp? = null,
    border: BorderStroke? = null,
) {
    Button(onClick = onClick, modifier = modifier, enabled = state == ButtonState.ENABLED) {
        if (state == ButtonState.LOADING) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = contentColor, strokeWidth = 2.dp)
        } else {
            Text(text = text, color = contentColor)
        }
    }
}
