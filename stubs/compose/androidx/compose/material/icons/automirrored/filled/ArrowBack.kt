// Stand-in for Jetpack Compose's material icon ArrowBack (androidx.compose.material.icons.automirrored.filled), which can't run here.
@file:JvmName("ArrowBackKt")
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val icon = ImageVector("ArrowBack")
val Icons.AutoMirrored.Filled.ArrowBack: ImageVector get() = icon
@JvmName("a") fun arrowBackOf(icons: Icons.AutoMirrored.Filled): ImageVector = icon
