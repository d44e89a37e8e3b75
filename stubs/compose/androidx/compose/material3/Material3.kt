// Stand-in for Jetpack Compose Material3 (androidx.compose.material3), which can't run here: scaffolds, bars, cards,
// buttons, sheets and progress indicators record what they show.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Layout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.recordButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@RequiresOptIn annotation class ExperimentalMaterial3Api

@Immutable class CardColors(val containerColor: Color, val contentColor: Color)
@Immutable class CardElevation(val defaultElevation: Dp)
@Immutable class TopAppBarColors(val containerColor: Color, val titleContentColor: Color)

object CardDefaults {
    @JvmField val a = this
    /** Java: $stable, release-build name */
    @JvmField val b = 0
    @Composable fun cardColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) = CardColors(containerColor, contentColor)
    @Composable fun cardElevation(defaultElevation: Dp = Dp(1f)) = CardElevation(defaultElevation)
    // Java callers: b(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, changed, default),
    // c(defaultElevation, pressed, focused, hovered, dragged, disabled, composer, changed, default)
    fun b(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, changed: Int, default: Int) =
        CardColors(Color(containerColor.toULong()), Color(contentColor.toULong()))
    fun c(defaultElevation: Float, pressed: Float, focused: Float, hovered: Float, dragged: Float, disabled: Float, composer: Composer, changed: Int, default: Int) =
        CardElevation(Dp(defaultElevation))
}

object TopAppBarDefaults {
    @Composable fun topAppBarColors(containerColor: Color = Color.Unspecified, titleContentColor: Color = Color.Unspecified) =
        TopAppBarColors(containerColor, titleContentColor)
}

object ShapeDefaults {
    val ExtraSmall: Shape = RoundedCornerShape(Dp(4f))
    val Small: Shape = RoundedCornerShape(Dp(8f))
    val Medium: Shape = RoundedCornerShape(Dp(12f))
    val Large: Shape = RoundedCornerShape(Dp(16f))
}

/**
 * The content always gets zero padding; Material3's Scaffold passes padding measured from its top
 * and bottom bars. Colours are ignored.
 */
@Composable
fun Scaffold(modifier: Modifier = Modifier, topBar: @Composable () -> Unit = {}, bottomBar: @Composable () -> Unit = {},
             snackbarHost: @Composable () -> Unit = {}, floatingActionButton: @Composable () -> Unit = {},
             containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified, content: @Composable (PaddingValues) -> Unit) =
    Layout("Scaffold", modifier) {
        topBar()
        content(PaddingValuesImpl(0f, 0f, 0f, 0f))
        bottomBar()
        snackbarHost()
        floatingActionButton()
    }

@ExperimentalMaterial3Api
@Composable
fun TopAppBar(title: @Composable () -> Unit, modifier: Modifier = Modifier, navigationIcon: @Composable () -> Unit = {},
              actions: @Composable RowScope.() -> Unit = {}, colors: TopAppBarColors? = null) =
    Layout("TopAppBar", modifier) {
        navigationIcon()
        title()
        RowScopeInstance.actions()
    }

@Composable
fun Card(modifier: Modifier = Modifier, shape: Shape = RectangleShape, colors: CardColors? = null, elevation: CardElevation? = null,
         border: BorderStroke? = null, content: @Composable ColumnScope.() -> Unit) =
    Layout("Card", modifier) { ColumnScopeInstance.content() }

@Composable
fun Card(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = RectangleShape, colors: CardColors? = null,
         elevation: CardElevation? = null, border: BorderStroke? = null, content: @Composable ColumnScope.() -> Unit) {
    val c = currentComposer
    recordButton(c, "Card", onClick, modifier, enabled) { ColumnScopeInstance.content() }
}

@Composable
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
    val c = currentComposer
    recordButton(c, "TextButton", onClick, modifier, enabled) { RowScopeInstance.content() }
}

@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable () -> Unit) {
    val c = currentComposer
    recordButton(c, "IconButton", onClick, modifier, enabled) { content() }
}

@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = Dp(4f)) =
    Layout("ProgressIndicator", modifier) {}

@Stable
class SheetState(val skipPartiallyExpanded: Boolean) {
    /**
     * Starts true, and hide or show flip it at once; Material3's sheet state starts hidden, and
     * its hide and show animate the sheet and suspend until the animation ends.
     */
    var isVisible: Boolean = true
        private set
    suspend fun hide() { isVisible = false }
    suspend fun show() { isVisible = true }
}

object BottomSheetDefaults {
    @JvmField val a: BottomSheetDefaults = this

    @Composable
    fun DragHandle(modifier: Modifier = Modifier, width: Dp = Dp(32f), height: Dp = Dp(4f), shape: Shape = RoundedCornerShape(Dp(28f)),
                   color: Color = Color.Unspecified) = Layout("DragHandle", modifier) {}

    /** Java: a(modifier, width, height, shape, color, composer, changed, default) = DragHandle */
    fun a(modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long, composer: Composer, changed: Int, default: Int) =
        composer.uiRecorder().leaf(UiNode("DragHandle", modifier = modifier))
}

@ExperimentalMaterial3Api
@Composable
fun rememberModalBottomSheetState(skipPartiallyExpanded: Boolean = false): SheetState = remember { SheetState(skipPartiallyExpanded) }

/**
 * The sheet state is not read, so hiding it does not remove the recorded sheet, and
 * onDismissRequest is never called. Without a dragHandle no handle is recorded, while Material3
 * shows BottomSheetDefaults.DragHandle by default.
 */
@ExperimentalMaterial3Api
@Composable
fun ModalBottomSheet(onDismissRequest: () -> Unit, modifier: Modifier = Modifier, sheetState: SheetState? = null, shape: Shape = RectangleShape,
                     containerColor: Color = Color.Unspecified, dragHandle: (@Composable () -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) =
    Layout("ModalBottomSheet", modifier) {
        dragHandle?.invoke()
        ColumnScopeInstance.content()
    }
