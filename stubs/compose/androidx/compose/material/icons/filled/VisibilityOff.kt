// Stand-in for Jetpack Compose's material icon VisibilityOff (androidx.compose.material.icons.filled), which can't run here.
@file:JvmName("VisibilityOffKt")
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val icon = ImageVector("VisibilityOff")
val Icons.Filled.VisibilityOff: ImageVector get() = icon

