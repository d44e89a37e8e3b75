// Stand-in for Jetpack Compose Foundation's scrolling (androidx.compose.foundation), which can't run here: everything is shown.
@file:JvmName("ScrollKt")
package androidx.compose.foundation

import androidx.compose.foundation.layout.LayoutModifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@RequiresOptIn annotation class ExperimentalFoundationApi

@Stable
class ScrollState(var value: Int)

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

/**
 * State and enabled are ignored, so the state's value never moves, unlike Compose.
 */
fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true): Modifier = then(LayoutModifier("verticalScroll"))
fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true): Modifier = then(LayoutModifier("horizontalScroll"))
