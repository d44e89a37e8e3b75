package authentication.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Sets the state to true for one second each time true is emitted.
private class PulseToggleAction(private val state: MutableState<Boolean>) : FlowCollector<Boolean> {

    /**
     * False is ignored, so the state only ever drops back after a pulse.
     */
    override suspend fun emit(value: Boolean) {
        if (!value) return
        state.value = true
        // Overlapping emits can reset the state early, since each pulse clears independently.
        delay(1000)
        state.value = false
    }
}
