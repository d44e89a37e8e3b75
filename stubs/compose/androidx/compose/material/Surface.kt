// Stand-in for Jetpack Compose Material's Surface, progress indicator and pull-to-refresh (androidx.compose.material),
// which can't run here.
package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Layout
import androidx.compose.foundation.layout.LayoutModifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@RequiresOptIn annotation class ExperimentalMaterialApi

/**
 * Shape, colours, border and elevation are ignored here, unlike Compose, which clips, paints and
 * shadows the content with them.
 */
@Composable
fun Surface(modifier: Modifier = Modifier, shape: Shape = RectangleShape, color: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
            border: BorderStroke? = null, elevation: Dp = Dp(0f), content: @Composable () -> Unit) =
    Layout("Surface", modifier) { content() }

/**
 * Records an empty node, unlike Compose, which draws a spinning arc.
 */
@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = Dp(4f)) =
    Layout("ProgressIndicator", modifier) {}

/** Java: a(modifier, shape, color, contentColor, border, elevation, content, composer, changed, default) */
fun a(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?, elevation: Float,
      content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, default: Int) {
    val ui = composer.uiRecorder()
    ui.begin(UiNode("Surface", modifier = modifier))
    content(composer, 0)
    ui.end()
}

/** Java: b(onClick, modifier, enabled, shape, color, contentColor, border, elevation, interactionSource, content, composer, changed, default),
 *  the clickable Surface */
fun b(onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?,
      elevation: Float, interactionSource: MutableInteractionSource?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int,
      default: Int) {
    val ui = composer.uiRecorder()
    ui.begin(UiNode("Surface", modifier = modifier, onClick = onClick).also { it.enabled = default and 4 != 0 || enabled })
    content(composer, 0)
    ui.end()
}
