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
/** Java: RoundedCornerShape(size) in dp */
@JvmName("RoundedCornerShape") fun roundedCornerShapeJava(size: Float): RoundedCornerShape = c(size)
fun f(): RoundedCornerShape = CircleShape
/** Java: RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart, mask, marker) in dp, release-build name */
fun e(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int, marker: Any?): RoundedCornerShape =
    RoundedCornerShape("${if (mask and 1 != 0) 0f else topStart}dp ${if (mask and 2 != 0) 0f else topEnd}dp " +
        "${if (mask and 4 != 0) 0f else bottomEnd}dp ${if (mask and 8 != 0) 0f else bottomStart}dp")

/** Java: RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp, release-build name */
fun d(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape = e(topStart, topEnd, bottomEnd, bottomStart, 0, null)

/** a shape with four corners; the stand-in names shapes only, so a copy with other corners keeps the shape's name */
abstract class CornerBasedShape : Shape {
    companion object {
        /** Java: d(shape, topStart, topEnd, bottomEnd, bottomStart, mask, marker) = copy$default */
        @JvmStatic fun d(shape: CornerBasedShape, topStart: CornerSize?, topEnd: CornerSize?, bottomEnd: CornerSize?, bottomStart: CornerSize?,
                         mask: Int, marker: Any?): CornerBasedShape = shape
    }
}
