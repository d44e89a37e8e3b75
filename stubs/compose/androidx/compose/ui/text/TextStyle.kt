// Stand-in for Jetpack Compose's text style (androidx.compose.ui.text), which can't run here: kept as given.
package androidx.compose.ui.text

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * Keeps only color, size, weight, family, alignment, decoration and line height; the mask
 * constructor always leaves alignment null, and equality is identity, unlike Compose.
 */
@Immutable
class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontFamily: FontFamily? = null,
    val textAlign: TextAlign? = null,
    val textDecoration: TextDecoration? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified,
) {
    // The decompiled Java builds styles with the release build's defaults constructor: each set bit
    // of mask leaves that argument at its default; arguments the stand-in does not draw are taken as Any?.
    constructor(color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: FontFamily?,
                fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
                background: Long, textDecoration: TextDecoration?, shadow: Any?, drawStyle: Any?, textAlign: Int, textDirection: Int,
                lineHeight: Long, textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Int, hyphens: Int,
                textMotion: Any?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        if (mask and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
        if (mask and 4 != 0) null else fontWeight,
        if (mask and 32 != 0) null else fontFamily,
        null,
        if (mask and 4096 != 0) null else textDecoration,
        if (mask and 131072 != 0) TextUnit.Unspecified else TextUnit(lineHeight),
    )

    /**
     * Returns other whole when it is given, unlike Compose, which keeps this style's values
     * wherever other leaves them unspecified.
     */
    fun merge(other: TextStyle?): TextStyle = other ?: this
    override fun toString() = "TextStyle($fontSize, $fontWeight)"
    companion object {
        @JvmField val c: Companion = this
        val Default = TextStyle()
        fun a(): TextStyle = Default
        /** Java: TextStyle.copy$default(style, color, fontSize, fontWeight, ... textAlign, ... textMotion, mask, marker): each set
         *  bit of mask keeps the style's own value; arguments the stand-in does not draw are taken as Any? */
        @JvmStatic @JvmName("copy\$default")
        fun copyDefault(s: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
                        fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
                        textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: TextDecoration?, shadow: Any?,
                        drawStyle: Any?, textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?, platformStyle: Any?,
                        lineHeightStyle: Any?, lineBreak: Int, hyphens: Int, textMotion: Any?, mask: Int, marker: Any?): TextStyle = TextStyle(
            if (mask and 1 != 0) s.color else Color(color.toULong()),
            if (mask and 2 != 0) s.fontSize else TextUnit(fontSize),
            if (mask and 4 != 0) s.fontWeight else fontWeight,
            if (mask and 32 != 0) s.fontFamily else fontFamily,
            if (mask and 32768 != 0) s.textAlign else TextAlign(textAlign),
            if (mask and 4096 != 0) s.textDecoration else textDecoration,
            if (mask and 262144 != 0) s.lineHeight else TextUnit(lineHeight),
        )
        /** Java: c = copy$default under the release build's name */
        @JvmStatic
        fun c(s: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
              fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
              textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: TextDecoration?, shadow: Any?,
              drawStyle: Any?, textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?, platformStyle: Any?,
              lineHeightStyle: Any?, lineBreak: Int, hyphens: Int, textMotion: Any?, mask: Int, marker: Any?): TextStyle =
            copyDefault(s, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
                baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle, textAlign,
                textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion, mask, marker)
    }
}
