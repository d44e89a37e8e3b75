// Stand-in for Jetpack Compose's material icon Email (androidx.compose.material.icons.filled), which can't run here.
@file:JvmName("EmailKt")
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val icon = ImageVector("Email")
val Icons.Filled.Email: ImageVector get() = icon
@JvmName("a") fun emailOf(icons: Icons.Filled): ImageVector = icon
