// Stand-in for Jetpack Compose Material's Icon (androidx.compose.material), which can't run here: records its description.
@file:JvmName("IconKt")
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * tint is ignored here, unlike Compose, which tints the image.
 */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    recordIcon(currentComposer, imageVector, contentDescription, modifier)

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    recordIcon(currentComposer, painter, contentDescription, modifier)

// Java callers: Icon(image, contentDescription, modifier, tint, composer, changed, default)
@JvmName("m1068Iconww6aTOc")
fun iconJava(image: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
    recordIcon(composer, image, contentDescription, modifier)
@JvmName("Icon")
fun iconJavaAlias(image: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
    recordIcon(composer, image, contentDescription, modifier)
fun b(image: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
    recordIcon(composer, image, contentDescription, modifier)
