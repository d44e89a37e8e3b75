package ui.input

import androidx.compose.runtime.mutableFloatStateOf
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Blinks the cursor: 500ms -> on, 500ms -> off, 500ms -> on, etc.
 */
internal class CursorBlinker {

    private val alpha = mutableFloatStateOf(0F)
    private var blinkJob = AtomicReference(null as Job?)

    private fun updateAlpha(value: Float) {
        alpha.floatValue = value
    }

    val getAlpha: Float
        get() = alpha.floatValue

    suspend fun blink() {
        // coroutineScope waits for the launched loop, which never ends on its own, so blink() only
        // returns through cancellation.
        coroutineScope {
            // Cancel any running job, so we are the only ones controlling [alpha] state.
            val currentJob = blinkJob.getAndSet(null)
            val newJob = launch {
                // Joining waits for the old job's finally block, whose 0f write therefore cannot
                // land after the new 1f.
                currentJob?.cancelAndJoin()
                try {
                    // One cycle is 1f for 500 ms then 0f for 500 ms, a 1000 ms period.
                    while (true) {
                        updateAlpha(1f)
                        delay(500)
                        updateAlpha(0f)
                        delay(500)
                    }
                } finally {
                    // Hide the cursor when blinking stops.
                    updateAlpha(0f)
                }
            }

            // Install the new job only if no other one was set meanwhile.
            blinkJob.compareAndSet(null, newJob)
        }
    }
}
