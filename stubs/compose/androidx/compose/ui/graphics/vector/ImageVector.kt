// Stand-in for Jetpack Compose's vector images (androidx.compose.ui.graphics.vector), which can't run here.
package androidx.compose.ui.graphics.vector

import androidx.compose.runtime.Immutable

/**
 * It holds a name but no paths.
 */
@Immutable
class ImageVector(val name: String) {
    override fun toString() = name
}
