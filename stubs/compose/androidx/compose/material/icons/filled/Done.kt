// Stand-in for Jetpack Compose's material icon Done (androidx.compose.material.icons.filled), which can't run here.
@file:JvmName("DoneKt")
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val icon = ImageVector("Done")
val Icons.Filled.Done: ImageVector get() = icon
@JvmName("a") fun doneOf(icons: Icons.Filled): ImageVector = icon
