/*
 * Keeps the screen's config in a state flow, edited field by field as the user types. The save and
 * reset buttons become LiveData events, carrying the current endpoint or nothing.
 */
package app.auth2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.BaseUrlEvent
import app.debug.ui.DebugSettingsUiConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The debug settings screen: shows the build's specs and the server address, and reports a saved or reset address. */
class SettingsViewModel : ViewModel() {
    private val uiStateFlow = MutableStateFlow(DebugSettingsUiConfig("", "", emptyList(), emptyList()))
    val uiState: StateFlow<DebugSettingsUiConfig> = uiStateFlow.asStateFlow()

    private val baseUrlUpdate = MutableLiveData<BaseUrlEvent>()
    private val baseUrlReset = MutableLiveData<Unit>()

    fun baseUrlUpdateEvent(): LiveData<BaseUrlEvent> = baseUrlUpdate

    fun baseUrlResetEvent(): LiveData<Unit> = baseUrlReset

    fun applyDebugSettings(config: DebugSettingsUiConfig) {
        uiStateFlow.value = config
    }

    fun onEndpointChanged(endpoint: String) {
        val s = uiStateFlow.value
        // Only the endpoint changes; the build name, URL options and specs are carried over from
        // the current state.
        uiStateFlow.value = s.copy(s.buildName, endpoint, s.baseUrlOptions, s.specsList)
    }

    fun onUpdateSettings() {
        // setValue must run on the main thread, and the event carries whatever endpoint the state
        // holds at that moment.
        baseUrlUpdate.value = BaseUrlEvent(uiStateFlow.value.endpoint)
    }

    fun onResetSettings() {
        baseUrlReset.value = Unit
    }
}
