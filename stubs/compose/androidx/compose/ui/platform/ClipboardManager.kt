// Stand-in for Jetpack Compose's clipboard (androidx.compose.ui.platform), which can't run here: the text goes to the
// Android clipboard of the hosting view's context.
@file:JvmName("CompositionLocalsKt")
package androidx.compose.ui.platform

import android.content.ClipData
import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.AnnotatedString

/**
 * Can only write text: nothing can be read back, unlike Compose's ClipboardManager.
 */
interface ClipboardManager {
    fun setText(annotatedString: AnnotatedString)
    /** Java: c(text) */
    fun c(annotatedString: AnnotatedString) = setText(annotatedString)
}

internal class AndroidClipboardManager(private val context: Context) : ClipboardManager {
    override fun setText(annotatedString: AnnotatedString) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("plain text", annotatedString.text))
    }
}

val LocalClipboardManager: ProvidableCompositionLocal<ClipboardManager> = staticCompositionLocalOf { error("CompositionLocal LocalClipboardManager not present") }

/** release-build name */
fun d() = LocalClipboardManager

/**
 * With no provider this gives density 1, unlike Compose, which throws.
 */
val LocalDensity: ProvidableCompositionLocal<androidx.compose.ui.unit.Density> = staticCompositionLocalOf { androidx.compose.ui.unit.Density(1f) }

/** release-build name */
fun e() = LocalDensity
