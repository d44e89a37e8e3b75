// Stand-in for Jetpack Compose's Alignment (androidx.compose.ui), which can't run here.
package androidx.compose.ui

import androidx.compose.runtime.Immutable

/** a class here (not an interface) so that Java can read its static field `a` */
@Immutable
abstract class Alignment {
    fun interface Horizontal { fun align(size: Int, space: Int): Int }
    fun interface Vertical { fun align(size: Int, space: Int): Int }

    private class Named(val name: String) : Alignment() {
        override fun toString() = name
    }

    companion object {
        @JvmField val a: Companion = this
        val TopStart: Alignment = Named("TopStart")
        val TopCenter: Alignment = Named("TopCenter")
        val TopEnd: Alignment = Named("TopEnd")
        val CenterStart: Alignment = Named("CenterStart")
        val Center: Alignment = Named("Center")
        val CenterEnd: Alignment = Named("CenterEnd")
        val BottomStart: Alignment = Named("BottomStart")
        val BottomCenter: Alignment = Named("BottomCenter")
        val BottomEnd: Alignment = Named("BottomEnd")
        val Top: Vertical = Vertical { _, _ -> 0 }
        /**
         * Integer division truncates odd gaps, so a gap of 5 gives 2 here, where Compose rounds to
         * 3.
         */
        val CenterVertically: Vertical = Vertical { size, space -> (space - size) / 2 }
        val Bottom: Vertical = Vertical { size, space -> space - size }
        /**
         * There is no layout direction here, whereas Compose mirrors Start and End in
         * right-to-left layouts.
         */
        val Start: Horizontal = Horizontal { _, _ -> 0 }
        val CenterHorizontally: Horizontal = Horizontal { size, space -> (space - size) / 2 }
        val End: Horizontal = Horizontal { size, space -> space - size }
        // release-build names
        fun e(): Alignment = Center
        fun g(): Horizontal = CenterHorizontally
        fun h(): Alignment = Center
        fun k(): Horizontal = CenterHorizontally
        fun i(): Vertical = CenterVertically
        fun l(): Vertical = Top
        fun a(): Vertical = Bottom
        fun j(): Horizontal = End
        fun o(): Alignment = TopStart
        fun m(): Alignment = TopCenter
    }
}
