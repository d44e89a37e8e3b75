/*
 * Java callers see this as ChatSnackBar.showSnackBar; it wraps the two ARGB longs in Compose Color
 * and passes everything unchanged to MakeShiftSnackBar.
 */
@file:JvmName("ChatSnackBar")
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import snackbar.MakeShiftSnackBar

/**
 * The chat's "copied" snack bar: the app's snack bar in the bubble's colours, taking them as the
 * ARGB longs the chat bubbles hold.
 */
@Composable
fun showSnackBar(message: String, textColor: Long, backgroundColor: Long, onDismiss: () -> Unit) {
    MakeShiftSnackBar(message, Color(textColor), Color(backgroundColor), onDismiss)
}
