// Stand-in for Jetpack Compose's AnnotatedString (androidx.compose.ui.text), which can't run here: text with its link and span styles.
package androidx.compose.ui.text

import androidx.compose.runtime.Immutable

/**
 * Keeps only text, span styles and link ranges; equals compares identity, unlike Compose, which
 * compares contents.
 */
@Immutable
class AnnotatedString(val text: String, val spanStyles: List<Range<SpanStyle>>? = null, val paragraphStyles: List<Any>? = null) {
    /** Java: new AnnotatedString(text, spanStyles, paragraphStyles, mask, marker) */
    constructor(text: String, spanStyles: List<Range<SpanStyle>>?, paragraphStyles: List<Any>?, mask: Int, marker: Any?) : this(text, spanStyles, paragraphStyles)
    /** a style over [start] until [end] of the text */
    class Range<T>(val item: T, val start: Int, val end: Int)
    /** the link spans pushed by a [Builder]: each range of [text] and its link */
    var links: List<Pair<IntRange, LinkAnnotation>> = emptyList()
        private set
    override fun toString() = text

    /** Builds text with link spans (pushLink ... pop) and the span styles of appended strings. */
    class Builder(capacity: Int = 16) {
        /** Java: new AnnotatedString.Builder(capacity, mask, marker) */
        constructor(capacity: Int, mask: Int, marker: Any?) : this(capacity)
        private val text = StringBuilder(capacity)
        private val links = ArrayList<Pair<IntRange, LinkAnnotation>>()
        private val open = ArrayList<Pair<Int, LinkAnnotation>>()
        private val spans = ArrayList<Range<SpanStyle>>()
        fun append(text: String) { this.text.append(text) }
        fun append(text: AnnotatedString) {
            // Carries span styles across but drops the appended string's links, which Compose
            // keeps.
            text.spanStyles?.forEach { spans.add(Range(it.item, this.text.length + it.start, this.text.length + it.end)) }
            this.text.append(text.text)
        }
        fun pushLink(link: LinkAnnotation): Int { open.add(text.length to link); return open.size - 1 }
        fun pop(index: Int) {
            while (open.size > index) { val (start, link) = open.removeAt(open.size - 1); links.add(start until text.length to link) }
        }
        fun toAnnotatedString(): AnnotatedString = AnnotatedString(text.toString(), spans.toList()).also { it.links = links.sortedBy { l -> l.first.first } }
    }
    companion object
}
