// Stand-in for Jetpack Compose's text input types (androidx.compose.ui.text.input), which can't run here.
package androidx.compose.ui.text.input

import androidx.compose.runtime.Immutable
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * VisualTransformation maps plain strings here, while Compose's takes an AnnotatedString and
 * returns TransformedText with an offset mapping.
 */
@Immutable
@JvmInline
value class ImeAction(val value: Int) {
    companion object {
        @get:JvmName("getDefault") val Default = ImeAction(1)
        @get:JvmName("getNone") val None = ImeAction(0)
        @get:JvmName("getGo") val Go = ImeAction(2)
        @get:JvmName("getSearch") val Search = ImeAction(3)
        @get:JvmName("getSend") val Send = ImeAction(4)
        @get:JvmName("getNext") val Next = ImeAction(6)
        @get:JvmName("getDone") val Done = ImeAction(7)
        /** Java: ImeAction.b.b(), Done under its release-build names */
        @JvmField val b = this
        fun b(): Int = Done.value
    }
}

@Immutable
@JvmInline
value class KeyboardType(val value: Int) {
    companion object {
        @get:JvmName("getText") val Text = KeyboardType(1)
        @get:JvmName("getEmail") val Email = KeyboardType(6)
        @get:JvmName("getPassword") val Password = KeyboardType(7)
        @get:JvmName("getNumber") val Number = KeyboardType(3)
    }
}

/** what a text field shows for its value */
fun interface VisualTransformation {
    fun filter(text: String): String
    companion object {
        val None: VisualTransformation = VisualTransformation { it }
    }
}

class PasswordVisualTransformation(val mask: Char) : VisualTransformation {
    constructor() : this('\u2022')
    /** Java: new PasswordVisualTransformation('\0', 1, null) */
    constructor(mask: Char, defaults: Int, marker: DefaultConstructorMarker?) : this(if (defaults and 1 != 0) '\u2022' else mask)
    override fun filter(text: String) = mask.toString().repeat(text.length)
}
