/*
 * Subclasses push new states through updateUiState. The screen collects uiState and calls the open
 * hooks, which do nothing unless overridden.
 */
package app.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A view model whose screen reads one state, [uiState]; the screen's lifecycle and its two user
 * actions (starting a conversation, sending a message) come in through the open methods.
 */
abstract class BaseViewModel<S>(initialState: S) : ViewModel() {

    private val _uiState = MutableStateFlow(initialState)
    val uiState: StateFlow<S> = _uiState.asStateFlow()

    protected suspend fun updateUiState(state: S) {
        // A StateFlow drops a state equal to the current one, so emitting an unchanged state
        // notifies no collector.
        _uiState.emit(state)
    }

    open fun onStart() {}

    open fun onStop() {}

    open fun sendMessage(message: String) {}

    open fun startConversation() {}
}
