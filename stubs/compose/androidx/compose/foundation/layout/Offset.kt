// Stand-in for Jetpack Compose (androidx.compose.foundation.layout), which can't run here: the offset modifier.
@file:JvmName("OffsetKt")
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@JvmName("offsetVpY3zN4") fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = with("offset", x.value, y.value)

/** Java: offset$default(modifier, x, y, mask, marker) */
@JvmName("offset\$default") fun offsetDefault(m: Modifier, x: Float, y: Float, mask: Int, marker: Any?): Modifier =
    m.offset(Dp(if (mask and 1 != 0) 0f else x), Dp(if (mask and 2 != 0) 0f else y))

/** release-build name of offset$default */
// release-build names: b = offset(modifier, x, y), c = offset$default
fun b(m: Modifier, x: Float, y: Float): Modifier = m.offset(Dp(x), Dp(y))
fun c(m: Modifier, x: Float, y: Float, mask: Int, marker: Any?): Modifier = offsetDefault(m, x, y, mask, marker)
