// Stand-in for Jetpack Compose's material icon Fingerprint (androidx.compose.material.icons.filled), which can't run here.
@file:JvmName("FingerprintKt")
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val icon = ImageVector("Fingerprint")
val Icons.Filled.Fingerprint: ImageVector get() = icon
