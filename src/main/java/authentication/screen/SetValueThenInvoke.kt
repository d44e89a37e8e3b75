/*
 * Stores each received string in the state before running the callback, so the callback can read
 * the new value.
 */
package authentication.screen

import androidx.compose.runtime.MutableState

private class SetValueThenInvoke(private val onInvoke: () -> Unit, private val state: MutableState<String>) : (String) -> Unit {

    override fun invoke(it: String) {
        state.value = it
        onInvoke()
    }
}
