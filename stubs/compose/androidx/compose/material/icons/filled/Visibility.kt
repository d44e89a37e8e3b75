// Stand-in for Jetpack Compose's material icon Visibility (androidx.compose.material.icons.filled), which can't run here.
@file:JvmName("VisibilityKt")
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val icon = ImageVector("Visibility")
val Icons.Filled.Visibility: ImageVector get() = icon

