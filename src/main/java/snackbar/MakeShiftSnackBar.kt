/*
 * Shows one short message in a snackbar once the composable enters composition, then tells the
 * caller when it goes away. A remembered host state links the coroutine, which posts the message
 * and waits for its result, to the SnackbarHost, which draws it in the caller's colors.
 */
package snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun MakeShiftSnackBar(
    text: String,
    contentColor : Color,
    containerColor : Color,
    snackDismissed : () -> Unit
) {
    val snackbarHostState = remember {  SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // The constant key 0 never changes, so the message is posted only once, even if recomposition
    // brings new text.
    LaunchedEffect(0) {
        scope.launch {
            val result = snackbarHostState.showSnackbar(
                message = text,
                duration = SnackbarDuration.Short
            )

            // showSnackbar suspends until the snackbar closes; with no action label, only
            // Dismissed calls back.
            when (result) {
                SnackbarResult.Dismissed -> { snackDismissed() }
                else -> { }
            }
        }
    }


    // The 200.dp vertical padding applies to both top and bottom.
    SnackbarHost(hostState = snackbarHostState, modifier = Modifier.padding(horizontal = 0.dp, vertical = 200.dp)) {
        Snackbar(
            it,
            modifier = Modifier.padding(8.dp),
            actionOnNewLine = false,
            shape = RoundedCornerShape(20),
            containerColor = containerColor,
            contentColor  = contentColor
        )
    }



}
