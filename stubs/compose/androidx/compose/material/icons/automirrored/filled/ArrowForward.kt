// Stand-in for Jetpack Compose's material icon ArrowForward (androidx.compose.material.icons.automirrored.filled), which can't run here.
@file:JvmName("ArrowForwardKt")
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val icon = ImageVector("ArrowForward")
val Icons.AutoMirrored.Filled.ArrowForward: ImageVector get() = icon
