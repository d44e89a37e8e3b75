// Stand-in for Jetpack Compose Material3's AlertDialog (androidx.compose.material3), which can't run here: records the dialog's title, text and buttons.
@file:JvmName("AndroidAlertDialog_androidKt")
package androidx.compose.material3

import androidx.compose.material.recordNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.ui.Modifier

// Java callers: AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
// iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed, changed1, default).
// A dismiss request (back, outside tap) is the node's input.
@JvmName("AlertDialog")
fun alertDialogJava(onDismissRequest: Function0<Unit>, confirmButton: Function2<Composer, Int, Any?>, modifier: Modifier?,
                    dismissButton: Function2<Composer, Int, Any?>?, icon: Function2<Composer, Int, Any?>?,
                    title: Function2<Composer, Int, Any?>?, text: Function2<Composer, Int, Any?>?, shape: Any?, containerColor: Long,
                    iconContentColor: Long, titleContentColor: Long, textContentColor: Long, tonalElevation: Float, properties: Any?,
                    composer: Composer, changed: Int, changed1: Int, default: Int) {
    // The dialog is recorded in place in the caller's tree; Material3 shows it in its own dialog
    // window. Shape, colours, elevation and properties are ignored.
    val node = UiNode("AlertDialog", modifier = modifier).also { it.onValueChange = { onDismissRequest.invoke() } }
    composer.recordNode(node) {
        icon?.invoke(composer, 0)
        title?.invoke(composer, 0)
        text?.invoke(composer, 0)
        dismissButton?.invoke(composer, 0)
        confirmButton.invoke(composer, 0)
    }
}

@JvmName("a")
fun alertDialogA(onDismissRequest: Function0<Unit>, confirmButton: Function2<Composer, Int, Any?>, modifier: Modifier?,
                 dismissButton: Function2<Composer, Int, Any?>?, icon: Function2<Composer, Int, Any?>?,
                 title: Function2<Composer, Int, Any?>?, text: Function2<Composer, Int, Any?>?, shape: Any?, containerColor: Long,
                 iconContentColor: Long, titleContentColor: Long, textContentColor: Long, tonalElevation: Float, properties: Any?,
                 composer: Composer, changed: Int, changed1: Int, default: Int) =
    alertDialogJava(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
        iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed, changed1, default)
