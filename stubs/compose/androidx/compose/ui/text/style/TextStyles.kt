// Stand-in for Jetpack Compose's text alignment and decoration (androidx.compose.ui.text.style), which can't run here.
package androidx.compose.ui.text.style

import androidx.compose.runtime.Immutable

/**
 * TextDecoration cannot be combined here; Compose's has plus and contains.
 */
@Immutable
@JvmInline
value class TextAlign(val value: Int) {
    override fun toString() = listOf("Left", "Right", "Center", "Justify", "Start", "End").getOrElse(value - 1) { "Unspecified" }
    companion object {
        @get:JvmName("getLeft") val Left = TextAlign(1)
        @get:JvmName("getRight") val Right = TextAlign(2)
        @get:JvmName("getCenter") val Center = TextAlign(3)
        @get:JvmName("getJustify") val Justify = TextAlign(4)
        @get:JvmName("getStart") val Start = TextAlign(5)
        @get:JvmName("getEnd") val End = TextAlign(6)
        // Java callers see a TextAlign as its int; release-build names too
        @JvmField val b: Companion = this
        @JvmField val a: Companion = this
        fun m5041getCentere0LSkKk(): Int = 3
        fun a(): Int = 3
        fun b(): Int = 5
        fun f(): Int = 5
        @JvmStatic fun boxImpl(value: Int): Any = TextAlign(value)
        @JvmStatic fun m5034boximpl(value: Int): Any = TextAlign(value)
        @JvmStatic fun h(value: Int): Any = TextAlign(value)
    }
}

@Immutable
class TextDecoration private constructor(val mask: Int) {
    companion object {
        val None = TextDecoration(0)
        val Underline = TextDecoration(1)
        val LineThrough = TextDecoration(2)
        // release-build names
        fun c(): TextDecoration = None
        fun d(): TextDecoration = Underline
    }
}

@Immutable
@JvmInline
value class TextOverflow(val value: Int) {
    companion object {
        @get:JvmName("getClip") val Clip = TextOverflow(1)
        @get:JvmName("getEllipsis") val Ellipsis = TextOverflow(2)
        @get:JvmName("getVisible") val Visible = TextOverflow(3)
    }
}
