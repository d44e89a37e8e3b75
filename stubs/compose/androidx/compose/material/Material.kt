// Stand-in for Jetpack Compose Material (androidx.compose.material), which can't run here: buttons, menus,
// dividers and icons record what they show and their click handlers.
package androidx.compose.material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.painter.Painter

/** records a node around [content]; shared by the Material and Material3 stand-ins */
inline fun Composer.recordNode(node: UiNode, content: () -> Unit) {
    val ui = uiRecorder()
    ui.begin(node)
    content()
    ui.end()
}

/**
 * A null contentDescription falls back to the image's toString() here, unlike Compose, where null
 * leaves the icon without a description.
 */
fun recordIcon(composer: Composer, image: Any?, contentDescription: String?, modifier: Modifier?) {
    composer.uiRecorder().leaf(UiNode("Icon", modifier = modifier).also { it.contentDescription = contentDescription ?: image?.toString() })
}

@Immutable
class ButtonColors(val backgroundColor: Color, val contentColor: Color)

interface ButtonElevation {
    /** Java: elevation(enabled, interactionSource, composer, changed) */
    @Composable fun elevation(enabled: Boolean, interactionSource: androidx.compose.foundation.interaction.InteractionSource):
        androidx.compose.runtime.State<androidx.compose.ui.unit.Dp>
}

object ButtonDefaults {
    /** Java: INSTANCE and $stable, release-build names */
    @JvmField val a: ButtonDefaults = this
    @JvmField val l: Int = 0
    val MinWidth: Float get() = 64f
    val MinHeight: Float get() = 36f
    val ContentPadding: PaddingValues = PaddingValuesImpl(16f, 8f, 16f, 8f)
    /**
     * Disabled colours are dropped here, unlike Compose, whose ButtonColors switch to them when
     * the button is disabled.
     */
    @JvmName("m922buttonColorsro_MJ88")
    fun buttonColorsJava(background: Long, content: Long, disabledBackground: Long, disabledContent: Long, composer: Composer, changed: Int, default: Int) =
        ButtonColors(Color(background.toULong()), Color(content.toULong()))
    /** Java: buttonColors under its release-build name */
    fun a(background: Long, content: Long, disabledBackground: Long, disabledContent: Long, composer: Composer, changed: Int, default: Int) =
        buttonColorsJava(background, content, disabledBackground, disabledContent, composer, changed, default)
    /** Java: elevation(default, pressed, disabled, hovered, focused, composer, changed, default), release-build name;
     *  the stand-in draws no shadow, so the elevation is only kept */
    fun b(default: Float, pressed: Float, disabled: Float, hovered: Float, focused: Float, composer: Composer, changed: Int, mask: Int): ButtonElevation =
        object : ButtonElevation {
            // Pressed, hovered and focused values are ignored here, unlike Compose, which switches
            // the elevation with each interaction.
            @Composable override fun elevation(enabled: Boolean, interactionSource: androidx.compose.foundation.interaction.InteractionSource) =
                androidx.compose.runtime.mutableStateOf(androidx.compose.ui.unit.Dp(if (enabled) default else disabled))
        }
}
