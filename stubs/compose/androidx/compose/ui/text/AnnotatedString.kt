// Stand-in for Jetpack Compose's AnnotatedString (androidx.compose.ui.text), which can't run here: plain text only.
package androidx.compose.ui.text

import androidx.compose.runtime.Immutable

@Immutable
class AnnotatedString(val text: String, val spanStyles: List<Any>? = null, val paragraphStyles: List<Any>? = null) {
    /** Java: new AnnotatedString(text, spanStyles, paragraphStyles, mask, marker) */
    constructor(text: String, spanStyles: List<Any>?, paragraphStyles: List<Any>?, mask: Int, marker: Any?) : this(text, spanStyles, paragraphStyles)
    override fun toString() = text
}
