// Stand-in for Jetpack Compose's units (androidx.compose.ui.unit), which can't run here.
@file:JvmName("TextUnitKt")
package androidx.compose.ui.unit

val Int.sp: TextUnit get() = TextUnit.of(toFloat(), false)
val Float.sp: TextUnit get() = TextUnit.of(this, false)
val Double.sp: TextUnit get() = TextUnit.of(toFloat(), false)
val Int.em: TextUnit get() = TextUnit.of(toFloat(), true)
val Float.em: TextUnit get() = TextUnit.of(this, true)
val Double.em: TextUnit get() = TextUnit.of(toFloat(), true)

// Java callers see a TextUnit as its packed long
fun h(value: Int): Long = value.sp.packedValue
fun f(value: Double): Long = value.sp.packedValue
