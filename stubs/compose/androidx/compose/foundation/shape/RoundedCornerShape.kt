// Stand-in for Jetpack Compose Foundation's shapes (androidx.compose.foundation.shape), which can't run here: shapes are only named.
@file:JvmName("RoundedCornerShapeKt")
package androidx.compose.foundation.shape

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Immutable
class RoundedCornerShape(val size: String) : Shape {
    override fun toString() = "RoundedCornerShape($size)"
}

fun RoundedCornerShape(percent: Int): RoundedCornerShape = RoundedCornerShape("$percent%")
@JvmName("RoundedCornerShape0680j_4") fun RoundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape("${size.value}dp")

val CircleShape: RoundedCornerShape = RoundedCornerShape(50)
fun c(size: Float): RoundedCornerShape = RoundedCornerShape(androidx.compose.ui.unit.Dp(size))
