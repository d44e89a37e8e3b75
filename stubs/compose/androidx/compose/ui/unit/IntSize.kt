// Stand-in for Jetpack Compose's IntSize (androidx.compose.ui.unit), which can't run here: width and height packed in
// one long, as Java sees the value class.
package androidx.compose.ui.unit

import androidx.compose.runtime.Immutable

@Immutable
class IntSize(val packedValue: Long) {
    val width: Int get() = (packedValue shr 32).toInt()
    val height: Int get() = packedValue.toInt()
    /** Java: unbox-impl, release-build name */
    fun j(): Long = packedValue
    override fun equals(other: Any?) = other is IntSize && other.packedValue == packedValue
    override fun hashCode() = packedValue.hashCode()

    companion object {
        @JvmField val b: Companion = this
        /** Java: Zero, release-build name */
        fun a(): Long = 0L
        /** Java: box-impl, release-build name */
        @JvmStatic fun b(value: Long): IntSize = IntSize(value)
        /** Java: toSize (the size in pixels, packed as floats), release-build name */
        @JvmStatic fun g(value: Long): Long =
            (java.lang.Float.floatToRawIntBits((value shr 32).toInt().toFloat()).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(value.toInt().toFloat()).toLong() and 0xffffffffL)
    }
}
