// Stand-in for Jetpack Compose Foundation's shapes (androidx.compose.foundation.shape), which can't run here: shapes are only named.
@file:JvmName("RoundedCornerShapeKt")
package androidx.compose.foundation.shape

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Immutable
class RoundedCornerShape(val size: String) : CornerBasedShape() {
    override fun toString() = "RoundedCornerShape($size)"
}

fun RoundedCornerShape(percent: Int): RoundedCornerShape = RoundedCornerShape("$percent%")
@JvmName("RoundedCornerShape0680j_4") fun RoundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape("${size.value}dp")

val CircleShape: RoundedCornerShape = RoundedCornerShape(50)
fun c(size: Float): RoundedCornerShape = RoundedCornerShape(androidx.compose.ui.unit.Dp(size))
fun f(): RoundedCornerShape = CircleShape

/** a shape with four corners; the stand-in names shapes only, so a copy with other corners keeps the shape's name */
abstract class CornerBasedShape : Shape {
    companion object {
        /** Java: d(shape, topStart, topEnd, bottomEnd, bottomStart, mask, marker) = copy$default */
        @JvmStatic fun d(shape: CornerBasedShape, topStart: CornerSize?, topEnd: CornerSize?, bottomEnd: CornerSize?, bottomStart: CornerSize?,
                         mask: Int, marker: Any?): CornerBasedShape = shape
    }
}
