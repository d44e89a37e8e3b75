// Stand-in for Jetpack Compose Material's buttons (androidx.compose.material), which can't run here.
@file:JvmName("ButtonKt")
package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Records the handler and the enabled flag but draws nothing, so colours, shape, border, elevation
 * and padding are ignored here.
 */
inline fun recordButton(composer: Composer, type: String, noinline onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, content: () -> Unit) =
    composer.recordNode(UiNode(type, modifier = modifier, onClick = onClick).also { it.enabled = enabled }, content)

@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
    val c = currentComposer
    recordButton(c, "Button", onClick, modifier, enabled) { RowScopeInstance.content() }
}

// Java callers: Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content, ...)
@JvmName("Button")
fun buttonJava(onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
               elevation: ButtonElevation?, shape: Shape?, border: BorderStroke?, colors: ButtonColors?, contentPadding: PaddingValues?,
               content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int) =
    recordButton(composer, "Button", onClick, modifier, default and 4 != 0 || enabled) { content(RowScopeInstance, composer, 6) }

/** Java: Button under its release-build name */
fun a(onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
      elevation: ButtonElevation?, shape: Shape?, border: BorderStroke?, colors: ButtonColors?, contentPadding: PaddingValues?,
      content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int) =
    buttonJava(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content, composer, changed, default)

@JvmName("IconButton")
fun iconButtonButtonKt(onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
                       content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, default: Int) =
    iconButtonJava(onClick, modifier, enabled, interactionSource, content, composer, changed, default)
