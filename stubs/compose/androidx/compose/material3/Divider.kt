// Stand-in for Jetpack Compose Material 3's dividers (androidx.compose.material3), which can't run here: the divider is recorded.
@file:JvmName("DividerKt")
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Thickness and colour are ignored; Material3 draws a line of that width and colour.
 */
@Composable
fun VerticalDivider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) =
    currentComposer.uiRecorder().leaf(UiNode("VerticalDivider", modifier = modifier))

// Java callers: VerticalDivider(modifier, thickness, color, composer, changed, default)
@JvmName("VerticalDivider")
fun verticalDividerJava(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
    composer.uiRecorder().leaf(UiNode("VerticalDivider", modifier = modifier))
