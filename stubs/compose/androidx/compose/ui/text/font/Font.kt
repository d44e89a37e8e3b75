// Stand-in for Jetpack Compose's fonts (androidx.compose.ui.text.font), which can't run here.
package androidx.compose.ui.text.font

import androidx.compose.runtime.Immutable

@Immutable
class FontWeight(val weight: Int) {
    override fun toString() = "FontWeight($weight)"
    companion object {
        @JvmField val o: Companion = this
        val Thin = FontWeight(100)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val ExtraBold = FontWeight(800)
        val W400 = Normal
        val W500 = Medium
        val W600 = SemiBold
        val W700 = Bold
        // release-build names
        fun a(): FontWeight = Bold
        fun c(): FontWeight = SemiBold
        fun d(): FontWeight = Normal
        fun e(): FontWeight = Medium
    }
}

@Immutable
sealed class FontFamily {
    companion object {
        @JvmField val o: Companion = this
        val Default: GenericFontFamily = GenericFontFamily("sans-serif")
        val SansSerif: GenericFontFamily = GenericFontFamily("sans-serif")
        val Serif: GenericFontFamily = GenericFontFamily("serif")
        val Monospace: GenericFontFamily = GenericFontFamily("monospace")
        fun b(): GenericFontFamily = SansSerif
        fun d(): GenericFontFamily = Default
    }
}

class GenericFontFamily internal constructor(val name: String) : FontFamily() {
    override fun toString() = name
}

class FontListFontFamily(val fonts: List<Font>) : FontFamily()

class Font(val resId: Int, val weight: FontWeight = FontWeight.Normal)
