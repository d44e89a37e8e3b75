// Stand-in for Jetpack Compose Material3's Icon (androidx.compose.material3), which can't run here: records its description.
@file:JvmName("IconKt")
package androidx.compose.material3

import androidx.compose.material.recordIcon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The tint is ignored; Material3's Icon tints the image, defaulting to the local content colour.
 */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    recordIcon(currentComposer, imageVector, contentDescription, modifier)

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    recordIcon(currentComposer, painter, contentDescription, modifier)

// Java callers: b(image, contentDescription, modifier, tint, composer, changed, default)
fun b(image: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
    recordIcon(composer, image, contentDescription, modifier)
