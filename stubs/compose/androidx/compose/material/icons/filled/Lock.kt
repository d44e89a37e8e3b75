// Stand-in for Jetpack Compose's material icon Lock (androidx.compose.material.icons.filled), which can't run here.
@file:JvmName("LockKt")
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val icon = ImageVector("Lock")
val Icons.Filled.Lock: ImageVector get() = icon
@JvmName("a") fun lockOf(icons: Icons.Filled): ImageVector = icon
