// Stand-in for Jetpack Compose Foundation's keyboard options (androidx.compose.foundation.text), which can't run here.
package androidx.compose.foundation.text

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * Keeps only the keyboard type and IME action, so every constructor and copy here drops
 * capitalization, auto-correct and the other settings that Compose keeps.
 */
@Immutable
class KeyboardOptions(val keyboardType: KeyboardType = KeyboardType.Text, val imeAction: ImeAction = ImeAction.Default) {
    /** Java: new KeyboardOptions(capitalization, autoCorrect, keyboardType, imeAction, platformImeOptions, showKeyboardOnFocus,
     *  hintLocales, mask, marker); capitalization is not kept (no keyboard here) */
    constructor(capitalization: Int, autoCorrect: Boolean?, keyboardType: Int, imeAction: Int, platformImeOptions: Any?,
                showKeyboardOnFocus: Boolean?, hintLocales: Any?, mask: Int, marker: Any?) :
        this(if (mask and 4 != 0) KeyboardType.Text else KeyboardType(keyboardType), if (mask and 8 != 0) ImeAction.Default else ImeAction(imeAction))
    override fun toString() = "KeyboardOptions(${keyboardType.value}, ${imeAction.value})"
    companion object {
        val Default = KeyboardOptions()
        /** Java: KeyboardOptions.copy$default(options, capitalization, autoCorrect, keyboardType, imeAction, platformImeOptions,
         *  showKeyboardOnFocus, hintLocales, mask, marker) */
        @JvmStatic @JvmName("copy\$default")
        fun copyDefault(o: KeyboardOptions, capitalization: Int, autoCorrect: Boolean?, keyboardType: Int, imeAction: Int,
                        platformImeOptions: Any?, showKeyboardOnFocus: Boolean?, hintLocales: Any?, mask: Int, marker: Any?) =
            KeyboardOptions(if (mask and 4 != 0) o.keyboardType else KeyboardType(keyboardType), if (mask and 8 != 0) o.imeAction else ImeAction(imeAction))
        /** Java: copy$default under its release-build name */
        @JvmStatic fun c(o: KeyboardOptions, capitalization: Int, autoCorrect: Boolean?, keyboardType: Int, imeAction: Int,
                         platformImeOptions: Any?, showKeyboardOnFocus: Boolean?, hintLocales: Any?, mask: Int, marker: Any?) =
            copyDefault(o, capitalization, autoCorrect, keyboardType, imeAction, platformImeOptions, showKeyboardOnFocus, hintLocales, mask, marker)
    }
}

/** what the keyboard's action keys do; the stand-in has no keyboard, so they are only kept */
@Immutable
class KeyboardActions(val onDone: (() -> Unit)? = null, val onGo: (() -> Unit)? = null, val onNext: (() -> Unit)? = null,
                      val onPrevious: (() -> Unit)? = null, val onSearch: (() -> Unit)? = null, val onSend: (() -> Unit)? = null) {
    companion object {
        val Default = KeyboardActions()
    }
}
