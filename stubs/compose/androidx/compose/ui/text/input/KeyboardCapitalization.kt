// Stand-in for Jetpack Compose's keyboard capitalization (androidx.compose.ui.text.input), which can't run here.
package androidx.compose.ui.text.input

import androidx.compose.runtime.Immutable

/**
 * The constants are bare ints, not KeyboardCapitalization values as in Compose.
 */
@Immutable
@JvmInline
value class KeyboardCapitalization(val value: Int) {
    companion object {
        /** Java sees the value as its int */
        @get:JvmName("getNone") val None = 0
        @get:JvmName("getCharacters") val Characters = 1
        @get:JvmName("getWords") val Words = 2
        @get:JvmName("getSentences") val Sentences = 3
    }
}
