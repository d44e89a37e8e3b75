/*
 * Holds the screen's config in a state flow, replaced whole by applyConfig, and passes tapped
 * links out through LiveData.
 */
package app.auth2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.debug.ui.NoAccountUiConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The "no account" screen: its look and text, and the links it opens. */
class NoAccountViewModel : ViewModel() {
    /**
     * The config given here holds until the first applyConfig call.
     */
    private val uiConfigState = MutableStateFlow(NoAccountUiConfig(0, "", 0, 0, 0, 0, 0, 127, null))
    val uiConfig: StateFlow<NoAccountUiConfig> = uiConfigState.asStateFlow()

    /** a link tapped in the screen's text */
    val urlEvent = MutableLiveData<String>()

    fun applyConfig(config: NoAccountUiConfig) {
        uiConfigState.value = config
    }

    fun openUrl(url: String) {
        // postValue may be called from any thread; if several links are posted before the main
        // thread delivers them, observers see only the last.
        urlEvent.postValue(url)
    }
}
