package ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.alertdialog.AlertDialogs
import ca.zalvorio.makeshift.common.data.ErrorDetail

/**
 * The error dialog under the name the Kotlin screens call it: shown while showDialog holds a detail.
 * onDismiss is errorDialog's cancel action, which a schedule conflict's Continue runs.
 */
@Composable
fun ErrorDialog(showDialog: MutableState<ErrorDetail>, onDismiss: () -> Unit) =
    AlertDialogs.errorDialog(showDialog, null, onDismiss, currentComposer, 0, 2)
