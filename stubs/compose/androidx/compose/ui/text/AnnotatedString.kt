// Stand-in for Jetpack Compose's AnnotatedString (androidx.compose.ui.text), which can't run here: plain text only.
package androidx.compose.ui.text

import androidx.compose.runtime.Immutable

@Immutable
class AnnotatedString(val text: String, val spanStyles: List<Any>? = null, val paragraphStyles: List<Any>? = null) {
    /** Java: new AnnotatedString(text, spanStyles, paragraphStyles, mask, marker) */
    constructor(text: String, spanStyles: List<Any>?, paragraphStyles: List<Any>?, mask: Int, marker: Any?) : this(text, spanStyles, paragraphStyles)
    /** the link spans pushed by a [Builder]: each range of [text] and its link */
    var links: List<Pair<IntRange, LinkAnnotation>> = emptyList()
        private set
    override fun toString() = text

    /** Builds plain text with link spans (pushLink ... pop); other span kinds are not kept. */
    class Builder(capacity: Int = 16) {
        /** Java: new AnnotatedString.Builder(capacity, mask, marker) */
        constructor(capacity: Int, mask: Int, marker: Any?) : this(capacity)
        private val text = StringBuilder(capacity)
        private val links = ArrayList<Pair<IntRange, LinkAnnotation>>()
        private val open = ArrayList<Pair<Int, LinkAnnotation>>()
        fun append(text: String) { this.text.append(text) }
        fun append(text: AnnotatedString) { this.text.append(text.text) }
        fun pushLink(link: LinkAnnotation): Int { open.add(text.length to link); return open.size - 1 }
        fun pop(index: Int) {
            while (open.size > index) { val (start, link) = open.removeAt(open.size - 1); links.add(start until text.length to link) }
        }
        fun toAnnotatedString(): AnnotatedString = AnnotatedString(text.toString()).also { it.links = links.sortedBy { l -> l.first.first } }
    }
}
