// Stand-in for Jetpack Compose Material's pull-to-refresh (androidx.compose.material.pullrefresh), which can't run here:
// the list node takes a refresh as its value change.
package androidx.compose.material.pullrefresh

import androidx.compose.foundation.layout.Layout
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

@Stable
class PullRefreshState internal constructor(private val onRefresh: () -> Unit, var refreshing: Boolean) {
    fun refresh() = onRefresh()
}

@ExperimentalMaterialApi
@Composable
fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState {
    val current = rememberUpdatedState(onRefresh)
    return remember { PullRefreshState({ current.value() }, refreshing) }.also { it.refreshing = refreshing }
}

/** sits on the pulled node; a test refreshes through its state */
class PullRefreshElement(val state: PullRefreshState) : Modifier.Element {
    override fun toString() = "pullRefresh"
}

@ExperimentalMaterialApi
fun Modifier.pullRefresh(state: PullRefreshState, enabled: Boolean = true): Modifier = if (enabled) then(PullRefreshElement(state)) else this

@ExperimentalMaterialApi
@Composable
fun PullRefreshIndicator(refreshing: Boolean, state: PullRefreshState, modifier: Modifier = Modifier) {
    if (refreshing) Layout("PullRefreshIndicator", modifier) {}
}
