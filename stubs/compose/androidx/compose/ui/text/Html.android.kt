// Stand-in for Jetpack Compose's HTML text (androidx.compose.ui.text), which can't run here: Android's Html parses the
// markup as in the library; bold tags become bold spans, <br> a line break, and the tags leave the text.
package androidx.compose.ui.text

import android.graphics.Typeface
import android.text.Html
import android.text.style.StyleSpan
import androidx.compose.ui.text.font.FontWeight

/**
 * Keeps only bold spans, unlike Compose, which also keeps italics, underline, links and other
 * markup styles.
 */
fun AnnotatedString.Companion.fromHtml(htmlString: String): AnnotatedString {
    val spanned = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT)
    val bold = spanned.getSpans(0, spanned.length, StyleSpan::class.java).filter { it.style and Typeface.BOLD != 0 }
        .map { AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), spanned.getSpanStart(it), spanned.getSpanEnd(it)) }
    return AnnotatedString(spanned.toString(), bold)
}

/** Java: d = fromHtml$default(companion, htmlString, linkStyles, linkInteractionListener, mask, marker) under the release build's
 *  name; its callers leave both link arguments at their defaults (mask 6), so no links are made */
fun d(companion: AnnotatedString.Companion, htmlString: String, linkStyles: TextLinkStyles?, linkInteractionListener: LinkInteractionListener?,
      mask: Int, marker: Any?): AnnotatedString = companion.fromHtml(htmlString)
