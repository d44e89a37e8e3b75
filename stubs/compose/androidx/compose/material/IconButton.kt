// Stand-in for Jetpack Compose Material's IconButton (androidx.compose.material), which can't run here.
@file:JvmName("IconButtonKt")
package androidx.compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Java calls this under its compiled shape: IconButton(onClick, modifier, enabled, interactionSource, content, composer, changed, default) */
@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, interactionSource: MutableInteractionSource? = null,
               content: @Composable () -> Unit) {
    // interactionSource is ignored here, unlike Compose, which emits the button's press
    // interactions to it.
    val c = currentComposer
    recordButton(c, "IconButton", onClick, modifier, enabled) { content() }
}

fun iconButtonJava(onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
                   content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, default: Int) =
    recordButton(composer, "IconButton", onClick, modifier, default and 4 != 0 || enabled) { content(composer, 0) }
fun a(onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
      content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, default: Int) =
    iconButtonJava(onClick, modifier, enabled, interactionSource, content, composer, changed, default)
