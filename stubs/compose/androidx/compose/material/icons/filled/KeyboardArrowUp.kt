// Stand-in for Jetpack Compose's material icon KeyboardArrowUp (androidx.compose.material.icons.filled), which can't run here.
@file:JvmName("KeyboardArrowUpKt")
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val icon = ImageVector("KeyboardArrowUp")
val Icons.Filled.KeyboardArrowUp: ImageVector get() = icon

