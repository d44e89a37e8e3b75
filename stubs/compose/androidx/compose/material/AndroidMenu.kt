// Stand-in for Jetpack Compose Material's dropdown menu (androidx.compose.material), which can't run here:
// an open menu records its items.
@file:JvmName("AndroidMenu_androidKt")
package androidx.compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.ui.Modifier

inline fun recordMenu(composer: Composer, expanded: Boolean, noinline onDismiss: () -> Unit, modifier: Modifier?, content: () -> Unit) {
    // An open menu is recorded in place in the tree, not in a popup as Compose shows it, and
    // offset, scroll state and properties are ignored.
    if (expanded) composer.recordNode(UiNode("DropdownMenu", modifier = modifier).also { it.onValueChange = { onDismiss() } }, content)
}

@Composable
fun DropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val c = currentComposer
    recordMenu(c, expanded, onDismissRequest, modifier) { ColumnScopeInstance.content() }
}

@Composable
fun DropdownMenuItem(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
    val c = currentComposer
    recordButton(c, "DropdownMenuItem", onClick, modifier, enabled) { RowScopeInstance.content() }
}

// Java callers: DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, content, ...)
@JvmName("m779DropdownMenuILWXrKs")
fun dropdownMenuJava(expanded: Boolean, onDismissRequest: Function0<Unit>, modifier: Modifier?, offset: Long, scrollState: Any?, properties: Any?,
                     content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int, default: Int) =
    recordMenu(composer, expanded, onDismissRequest, modifier) { content(ColumnScopeInstance, composer, 6) }

@JvmName("DropdownMenuItem")
fun dropdownMenuItemJava(onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, contentPadding: PaddingValues?,
                         interactionSource: MutableInteractionSource?, content: Function3<RowScope, Composer, Int, Any?>,
                         composer: Composer, changed: Int, default: Int) =
    recordButton(composer, "DropdownMenuItem", onClick, modifier, default and 4 != 0 || enabled) { content(RowScopeInstance, composer, 6) }
