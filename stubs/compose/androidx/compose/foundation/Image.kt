// Stand-in for Jetpack Compose Foundation's Image (androidx.compose.foundation), which can't run here: records its description.
@file:JvmName("ImageKt")
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/**
 * A null description falls back to the painter's text here, where Compose sets none; alignment,
 * scale, alpha and color filter are never used.
 */
fun recordImage(composer: Composer, painter: Any?, contentDescription: String?, modifier: Modifier?) =
    composer.uiRecorder().leaf(UiNode("Image", modifier = modifier).also { it.contentDescription = contentDescription ?: painter?.toString() })

/** Java calls this under its compiled shape: Image(painter, description, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, default) */
@Composable
fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
          contentScale: Any? = null, alpha: Float = 1f, colorFilter: ColorFilter? = null) =
    recordImage(currentComposer, painter, contentDescription, modifier)

/** Java: a(painter, description, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, default) */
fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: Any?, alpha: Float,
      colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int) = recordImage(composer, painter, contentDescription, modifier)
