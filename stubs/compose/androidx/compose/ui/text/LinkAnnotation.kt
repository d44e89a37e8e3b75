// Stand-in for Jetpack Compose's text links (androidx.compose.ui.text), which can't run here: a link keeps its tag and click listener; styles are taken and not drawn.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Only Clickable links exist, with no Url variant, and SpanStyle keeps just color and weight,
 * unlike Compose.
 */
fun interface LinkInteractionListener {
    fun onClick(link: LinkAnnotation)
}

abstract class LinkAnnotation {
    abstract val linkInteractionListener: LinkInteractionListener?

    class Clickable(val tag: String, val styles: TextLinkStyles? = null, override val linkInteractionListener: LinkInteractionListener?) : LinkAnnotation()
}

class TextLinkStyles(val style: SpanStyle? = null, val focusedStyle: SpanStyle? = null, val hoveredStyle: SpanStyle? = null, val pressedStyle: SpanStyle? = null) {
    /** Java: new TextLinkStyles(style, focused, hovered, pressed, mask, marker) */
    constructor(style: SpanStyle?, focusedStyle: SpanStyle?, hoveredStyle: SpanStyle?, pressedStyle: SpanStyle?, mask: Int, marker: Any?) :
        this(style, focusedStyle, hoveredStyle, pressedStyle)
}

class SpanStyle(val color: Color = Color.Unspecified, val fontWeight: FontWeight? = null) {
    /** Java: the release build's defaults constructor; arguments the stand-in does not draw are taken as Any? */
    constructor(color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
                fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
                background: Long, textDecoration: Any?, shadow: Any?, platformStyle: Any?, drawStyle: Any?, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()), if (mask and 4 != 0) null else fontWeight)
}
