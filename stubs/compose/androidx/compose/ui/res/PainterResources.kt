// Stand-in for Jetpack Compose's painterResource (androidx.compose.ui.res), which can't run here: the painter names its drawable.
@file:JvmName("PainterResources_androidKt")
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.platform.LocalContext

/**
 * Loads no image, unlike Compose; an unknown id yields the name #id instead of throwing.
 */
@Composable
fun painterResource(id: Int): Painter {
    val context = LocalContext.current
    return ResourcePainter(id, runCatching { context.resources.getResourceEntryName(id) }.getOrDefault("#$id"))
}

@Composable fun c(id: Int): Painter = painterResource(id)
