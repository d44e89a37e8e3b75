// Stand-in for Jetpack Compose's material icon Refresh (androidx.compose.material.icons.filled), which can't run here.
@file:JvmName("RefreshKt")
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val icon = ImageVector("Refresh")
val Icons.Filled.Refresh: ImageVector get() = icon
@JvmName("a") fun refreshOf(icons: Icons.Filled): ImageVector = icon
