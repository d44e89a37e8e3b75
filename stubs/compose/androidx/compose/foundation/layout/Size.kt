// Stand-in for Jetpack Compose (androidx.compose.foundation.layout), which can't run here: size modifiers.
@file:JvmName("SizeKt")
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.fillMaxWidth(): Modifier = with("fillMaxWidth", 1f)
fun Modifier.fillMaxWidth(fraction: Float): Modifier = with("fillMaxWidth", fraction)
fun Modifier.fillMaxHeight(): Modifier = with("fillMaxHeight", 1f)
fun Modifier.fillMaxHeight(fraction: Float): Modifier = with("fillMaxHeight", fraction)
fun Modifier.fillMaxSize(): Modifier = with("fillMaxSize", 1f)
fun Modifier.fillMaxSize(fraction: Float): Modifier = with("fillMaxSize", fraction)
/**
 * No alignment or unbounded flag is taken here; Compose's wrap-content modifiers center by default
 * and can let content exceed its constraints.
 */
fun Modifier.wrapContentHeight(): Modifier = with("wrapContentHeight")
fun Modifier.wrapContentWidth(): Modifier = with("wrapContentWidth")
fun Modifier.wrapContentSize(): Modifier = with("wrapContentSize")
@JvmName("m461height3ABfNKs") fun Modifier.height(height: Dp): Modifier = with("height", height.value)
@JvmName("height") fun heightJava(m: Modifier, height: Float): Modifier = m.height(Dp(height))
@JvmName("width3ABfNKs") fun Modifier.width(width: Dp): Modifier = with("width", width.value)
@JvmName("size3ABfNKs") fun Modifier.size(size: Dp): Modifier = with("size", size.value, size.value)
@JvmName("sizeVpY3zN4") fun Modifier.size(width: Dp, height: Dp): Modifier = with("size", width.value, height.value)
@JvmName("heightInVpY3zN4") fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = with("heightIn", min.value, max.value)
@JvmName("sizeInqDBjuR0") fun Modifier.sizeIn(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified, maxWidth: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified): Modifier =
    with("sizeIn", minWidth.value, minHeight.value, maxWidth.value, maxHeight.value)
@JvmName("widthInVpY3zN4") fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = with("widthIn", min.value, max.value)
@JvmName("defaultMinSizeVpY3zN4") fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified): Modifier =
    with("defaultMinSize", minWidth.value, minHeight.value)

// Java callers: $default bridges and release-build names
@JvmName("fillMaxWidth\$default") fun fillMaxWidthDefault(m: Modifier, f: Float, mask: Int, x: Any?) = m.fillMaxWidth(if (mask and 1 != 0) 1f else f)
@JvmName("fillMaxHeight\$default") fun fillMaxHeightDefault(m: Modifier, f: Float, mask: Int, x: Any?) = m.fillMaxHeight(if (mask and 1 != 0) 1f else f)
@JvmName("fillMaxSize\$default") fun fillMaxSizeDefault(m: Modifier, f: Float, mask: Int, x: Any?) = m.fillMaxSize(if (mask and 1 != 0) 1f else f)
/**
 * Alignment and unbounded are dropped.
 */
@JvmName("wrapContentWidth\$default") fun wrapContentWidthDefault(m: Modifier, a: Alignment.Horizontal?, unbounded: Boolean, mask: Int, x: Any?) = m.wrapContentWidth()
@JvmName("wrapContentHeight\$default") fun wrapContentHeightDefault(m: Modifier, a: Alignment.Vertical?, unbounded: Boolean, mask: Int, x: Any?) = m.wrapContentHeight()
fun width(m: Modifier, w: Float) = m.width(Dp(w))
fun size(m: Modifier, s: Float) = m.size(Dp(s))
fun defaultMinSize(m: Modifier, w: Float, h: Float) = m.defaultMinSize(Dp(w), Dp(h))
fun h(m: Modifier, f: Float, mask: Int, x: Any?) = fillMaxWidthDefault(m, f, mask, x)
fun z(m: Modifier, a: Alignment.Horizontal?, unbounded: Boolean, mask: Int, x: Any?) = wrapContentWidthDefault(m, a, unbounded, mask, x)
fun x(m: Modifier, a: Alignment.Vertical?, unbounded: Boolean, mask: Int, x: Any?) = wrapContentHeightDefault(m, a, unbounded, mask, x)
fun f(m: Modifier, f: Float, mask: Int, x: Any?) = fillMaxHeightDefault(m, f, mask, x)
fun d(m: Modifier, f: Float, mask: Int, x: Any?) = fillMaxSizeDefault(m, f, mask, x)
fun g(m: Modifier, fraction: Float) = m.fillMaxWidth(fraction)
fun i(m: Modifier, height: Float) = m.height(Dp(height))
fun r(m: Modifier, height: Float) = m.height(Dp(height))
/** Java: size(modifier, DpSize packed in a long), release-build name */
fun r(m: Modifier, size: Long) = m.with("size", size)
fun n(m: Modifier, size: Float) = m.size(Dp(size))
fun a(m: Modifier, width: Float, height: Float) = m.size(Dp(width), Dp(height))
fun t(m: Modifier, min: Float, max: Float, mask: Int, x: Any?) =
    m.widthIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), if (mask and 2 != 0) Dp.Unspecified else Dp(max))
fun o(m: Modifier, width: Float, height: Float) = m.size(Dp(width), Dp(height))
// Java: p = sizeIn(modifier, minWidth, minHeight, maxWidth, maxHeight), release-build name
fun p(m: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float) = m.sizeIn(Dp(minWidth), Dp(minHeight), Dp(maxWidth), Dp(maxHeight))
/** Java: heightIn(modifier, min, max), release-build name */
@JvmName("j") fun heightInJava(m: Modifier, min: Float, max: Float) = m.heightIn(Dp(min), Dp(max))
@JvmName("k") fun heightInDefault(m: Modifier, min: Float, max: Float, mask: Int, x: Any?) =
    m.heightIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), if (mask and 2 != 0) Dp.Unspecified else Dp(max))
// Java: v = wrapContentSize$default(modifier, align, unbounded, mask, marker), release-build name
fun v(m: Modifier, a: Alignment?, unbounded: Boolean, mask: Int, x: Any?) = m.wrapContentSize()
