// Stand-in for Jetpack Compose's material icon KeyboardArrowDown (androidx.compose.material.icons.filled), which can't run here.
@file:JvmName("KeyboardArrowDownKt")
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val icon = ImageVector("KeyboardArrowDown")
val Icons.Filled.KeyboardArrowDown: ImageVector get() = icon

