// Stand-in for Jetpack Compose Material's TopAppBar (androidx.compose.material), which can't run here: records its slots.
@file:JvmName("AppBarKt")
package androidx.compose.material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Modifier

// Java callers: TopAppBar(title, modifier, navigationIcon, actions, backgroundColor, contentColor, elevation, composer, changed, default)
fun c(title: Function2<Composer, Int, Any?>, modifier: Modifier?, navigationIcon: Function2<Composer, Int, Any?>?,
      actions: Function3<RowScope, Composer, Int, Any?>?, backgroundColor: Long, contentColor: Long, elevation: Float,
      composer: Composer, changed: Int, default: Int) {
    // Background colour, content colour and elevation are ignored here, unlike Compose, which
    // paints them.
    val ui = composer.uiRecorder()
    ui.begin(UiNode("TopAppBar", modifier = modifier))
    navigationIcon?.invoke(composer, 0)
    title(composer, 0)
    actions?.invoke(RowScopeInstance, composer, 0)
    ui.end()
}
