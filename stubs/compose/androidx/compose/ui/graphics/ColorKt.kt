// Stand-in for Jetpack Compose's colors (androidx.compose.ui.graphics), which can't run here.
@file:JvmName("ColorKt")
package androidx.compose.ui.graphics

// Java sees a Color as its ARGB long: Color(long), Color(int)
@JvmName("Color") fun Color(color: Long): Color = Color((color and 0xffffffffL).toULong())
@JvmName("Color") fun Color(color: Int): Color = Color((color.toLong() and 0xffffffffL).toULong())
@JvmName("Color") fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha.toLong() and 0xff) shl 24) or ((red.toLong() and 0xff) shl 16) or ((green.toLong() and 0xff) shl 8) or (blue.toLong() and 0xff))
@JvmName("toArgb") fun Color.toArgb(): Int = value.toInt()
fun d(color: Int): Long = Color(color).value
fun d(color: Long): Long = Color(color).value
fun i(color: Long): Color? = Color(color)
/** Java: Color(argb) as its long, release-build name */
fun b(color: Int): Long = Color(color).value
