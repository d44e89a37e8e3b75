// Stand-in for Jetpack Compose Material's Divider (androidx.compose.material), which can't run here.
@file:JvmName("DividerKt")
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Records only the modifier, so colour, thickness and start indent are ignored, unlike Compose,
 * which draws a line of that thickness.
 */
fun recordDivider(composer: Composer, modifier: Modifier?) = composer.uiRecorder().leaf(UiNode("Divider", modifier = modifier))

@Composable
fun Divider(modifier: Modifier = Modifier, color: Color = Color.Unspecified, thickness: Dp = Dp(1f), startIndent: Dp = Dp(0f)) =
    recordDivider(currentComposer, modifier)

// Java callers: Divider(modifier, color, thickness, startIndent, composer, changed, default)
@JvmName("m1012DivideroMI9zvI")
fun dividerJava(modifier: Modifier?, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, default: Int) =
    recordDivider(composer, modifier)
fun a(modifier: Modifier?, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, default: Int) =
    recordDivider(composer, modifier)

/** Java: Divider(modifier, composer, changed, default) */
@JvmName("Divider")
fun dividerModifierJava(modifier: Modifier?, composer: Composer, changed: Int, default: Int) = recordDivider(composer, modifier)
/** Java: divider(modifier, composer, changed, default) */
fun divider(modifier: Modifier?, composer: Composer, changed: Int, default: Int) = recordDivider(composer, modifier)
