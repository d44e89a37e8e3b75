// Stand-in for Jetpack Compose Material3's dropdown menu (androidx.compose.material3), which can't run here:
// an open menu records its items.
@file:JvmName("AndroidMenu_androidKt")
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.recordButton
import androidx.compose.material.recordMenu
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Java: a(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation,
 *  shadowElevation, border, content, composer, changed, changed1, default) = DropdownMenu */
fun a(expanded: Boolean, onDismissRequest: Function0<Unit>, modifier: Modifier?, offset: Long, scrollState: Any?, properties: Any?, shape: Shape?,
      containerColor: Long, tonalElevation: Float, shadowElevation: Float, border: BorderStroke?, content: Function3<ColumnScope, Composer, Int, Any?>,
      composer: Composer, changed: Int, changed1: Int, default: Int) =
    recordMenu(composer, expanded, onDismissRequest, modifier) { content(ColumnScopeInstance, composer, 6) }

/** Java: b(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource, composer, changed, default)
 *  = DropdownMenuItem */
fun b(text: Function2<Composer, Int, Any?>, onClick: Function0<Unit>, modifier: Modifier?, leadingIcon: Function2<Composer, Int, Any?>?,
      trailingIcon: Function2<Composer, Int, Any?>?, enabled: Boolean, colors: Any?, contentPadding: PaddingValues?,
      interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, default: Int) =
    recordButton(composer, "DropdownMenuItem", onClick, modifier, default and 32 != 0 || enabled) {
        // Colours, content padding and interaction source are ignored; Material3's item uses them
        // to paint and pad its row.
        leadingIcon?.invoke(composer, 0)
        text(composer, 0)
        trailingIcon?.invoke(composer, 0)
    }
