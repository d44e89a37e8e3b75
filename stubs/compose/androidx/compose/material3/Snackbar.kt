// Stand-in for Jetpack Compose Material3's snackbars (androidx.compose.material3), which can't run here: the host
// shows the current snackbar's message and dismisses it when its duration is over.
package androidx.compose.material3

import androidx.compose.material.recordNode
import androidx.compose.material.recordText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.standin.UiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

enum class SnackbarDuration { Short, Long, Indefinite }

enum class SnackbarResult { Dismissed, ActionPerformed }

/**
 * Lacks Material3's withDismissAction, so the showSnackbar argument of that name is dropped.
 */
interface SnackbarVisuals {
    val message: String
    val actionLabel: String?
    val duration: SnackbarDuration
}

interface SnackbarData {
    val visuals: SnackbarVisuals
    fun performAction()
    fun dismiss()
}

@Stable
class SnackbarHostState {
    private val mutex = Mutex()
    var currentSnackbarData by mutableStateOf<SnackbarData?>(null)
        private set

    suspend fun showSnackbar(message: String, actionLabel: String? = null, withDismissAction: Boolean = false,
                             duration: SnackbarDuration = if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite
    ): SnackbarResult = mutex.withLock {
        try {
            suspendCancellableCoroutine { cont -> currentSnackbarData = Data(Visuals(message, actionLabel, duration), cont) }
        } finally {
            currentSnackbarData = null
        }
    }

    private class Visuals(override val message: String, override val actionLabel: String?, override val duration: SnackbarDuration) : SnackbarVisuals

    private class Data(override val visuals: SnackbarVisuals, private val cont: CancellableContinuation<SnackbarResult>) : SnackbarData {
        override fun performAction() { if (cont.isActive) cont.resume(SnackbarResult.ActionPerformed) }
        override fun dismiss() { if (cont.isActive) cont.resume(SnackbarResult.Dismissed) }
    }
}

@Composable
fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier, snackbar: @Composable (SnackbarData) -> Unit = { Snackbar(it) }) {
    val data = hostState.currentSnackbarData
    LaunchedEffect(data) {
        if (data != null && data.visuals.duration != SnackbarDuration.Indefinite) {
            // These are fixed times, whereas Material3 also passes them through the accessibility
            // manager's recommended timeout.
            delay(if (data.visuals.duration == SnackbarDuration.Short) 4000L else 10000L)
            data.dismiss()
        }
    }
    // The snackbar is shown at once, without Material3's fade animation.
    currentComposer.recordNode(UiNode("SnackbarHost", modifier = modifier)) { if (data != null) snackbar(data) }
}

@Composable
fun Snackbar(snackbarData: SnackbarData, modifier: Modifier = Modifier, actionOnNewLine: Boolean = false, shape: Shape = RectangleShape,
             containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) {
    val c = currentComposer
    // Only the message is recorded, whereas Material3 also draws the action label as a button and
    // applies the colours and shape.
    c.recordNode(UiNode("Snackbar", modifier = modifier)) { recordText(c, snackbarData.visuals.message, null) }
}
