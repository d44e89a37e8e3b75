/*
 * A thin wrapper over Material's Button: enabled goes straight through, so a disabled button
 * ignores clicks, and the label is a single Text.
 */
package authentication.component

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The sign-in screen's filled button with an upper-case label. */
@Composable
fun MSButton(
    modifier: Modifier = Modifier,
    textColor: Color,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        // An explicit colour on the Text takes precedence over the button's content colour,
        // including in the disabled state.
        Text(text = text, color = textColor)
    }
}

/** Extra look of the sign-in button; the stand-in draws none, whether or not [active] (set after a failed sign-in). */
fun signInButtonModifier(active: Boolean): Modifier = Modifier
