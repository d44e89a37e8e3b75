// Stand-in for Jetpack Compose Material's Text (androidx.compose.material), which can't run here: records the text.
@file:JvmName("TextKt")
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

val LocalTextStyle: ProvidableCompositionLocal<TextStyle> = compositionLocalOf { TextStyle.Default }

/** records one text leaf; the styling arguments are taken and not drawn */
fun recordText(composer: Composer, text: String, modifier: Modifier?) {
    composer.uiRecorder().leaf(UiNode("Text", text = text, modifier = modifier))
}

/**
 * Every styling argument, maxLines, overflow and softWrap is ignored here, and onTextLayout is
 * never called; Compose's Material Text merges these arguments with style, lays the text out and
 * draws it, and reports each layout to onTextLayout.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: Any? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((Any) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current
) = recordText(currentComposer, text, modifier)

@Composable
fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) {
    // The given style is provided as it is; Compose's Material ProvideTextStyle first merges it
    // into LocalTextStyle.current, so fields left unset there keep the outer style's values.
    currentComposer.startProvider(LocalTextStyle provides value)
    content()
    currentComposer.endProvider()
}

// Java callers: Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
// textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
@JvmName("m1212TextfLXpl1I")
fun textJava(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
             fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
             overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
             composer: Composer, changed: Int, changed1: Int, default: Int) = recordText(composer, text, modifier)

@JvmName("Text")
fun textJavaAlias(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
                  fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
                  overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
                  composer: Composer, changed: Int, changed1: Int, default: Int) = recordText(composer, text, modifier)

fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
      fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
      overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
      composer: Composer, changed: Int, changed1: Int, default: Int) = recordText(composer, text, modifier)

/** Java: a(value, content, composer, changed), ProvideTextStyle under its release-build name */
fun a(value: TextStyle, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
    // The style is provided without merging, as in ProvideTextStyle above, while Compose merges it
    // with the current LocalTextStyle.
    composer.startProvider(LocalTextStyle provides value)
    content(composer, 0)
    composer.endProvider()
}

/** Java: Text(annotatedText, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
 *  lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer, changed, changed1, default),
 *  release-build name */
fun c(text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
      fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
      overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: TextStyle?,
      composer: Composer, changed: Int, changed1: Int, default: Int) = recordText(composer, text.text, modifier)
