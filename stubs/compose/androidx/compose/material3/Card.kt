// Stand-in for Jetpack Compose Material3's Card (androidx.compose.material3), which can't run here: the Java-callable
// form records a card node around its content.
@file:JvmName("CardKt")
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Java callers: Card(modifier, shape, colors, elevation, border, content, composer, changed, default)
fun Card(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
         content: Function3<ColumnScope, Composer, Int, Unit>, composer: Composer, changed: Int, default: Int) {
    val ui = composer.uiRecorder()
    // Shape, colours, elevation and border are taken and not drawn; Material3's Card clips to its
    // shape and paints them.
    ui.begin(UiNode("Card", modifier = modifier ?: Modifier))
    content(ColumnScopeInstance, composer, 6)
    ui.end()
}
fun a(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
      content: Function3<ColumnScope, Composer, Int, Unit>, composer: Composer, changed: Int, default: Int) =
    Card(modifier, shape, colors, elevation, border, content, composer, changed, default)
