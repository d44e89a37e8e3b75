// Stand-in for Jetpack Compose's BoxWithConstraints (androidx.compose.foundation.layout), which can't run here: the
// constraints are the screen's size in dp.
@file:JvmName("BoxWithConstraintsKt")
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp

@Stable
interface BoxWithConstraintsScope : BoxScope {
    val maxWidth: Dp
    val maxHeight: Dp
}

@Composable
fun BoxWithConstraints(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false,
                       content: @Composable BoxWithConstraintsScope.() -> Unit) {
    val configuration = LocalConfiguration.current
    // Max sizes come from the whole screen, where Compose uses the box's incoming constraints.
    val scope = object : BoxWithConstraintsScope {
        override val maxWidth = Dp(configuration.screenWidthDp.toFloat())
        override val maxHeight = Dp(configuration.screenHeightDp.toFloat())
    }
    Layout("BoxWithConstraints", modifier) { scope.content() }
}
