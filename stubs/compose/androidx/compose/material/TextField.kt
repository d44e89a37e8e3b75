// Stand-in for Jetpack Compose Material's TextField (androidx.compose.material), which can't run here: records the shown
// value (masked by its visual transformation) and takes typed input through its value-change handler.
@file:JvmName("TextFieldKt")
package androidx.compose.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Holds only the text and background colours as plain values; Compose's Material TextFieldColors
 * is an interface whose composable methods pick colours by enabled, error and focus state.
 */
@Immutable
class TextFieldColors(val textColor: Long, val backgroundColor: Long)

/** records a text field node; label, placeholder (while empty) and icons are composed inside it */
fun recordTextField(composer: Composer, type: String, value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean,
                    visualTransformation: VisualTransformation?, slots: List<Function2<Composer, Int, Any?>?>, placeholder: Function2<Composer, Int, Any?>?) {
    val node = UiNode(type, text = (visualTransformation ?: VisualTransformation.None).filter(value), modifier = modifier)
    node.onValueChange = { onValueChange(it.toString()) }
    node.enabled = enabled
    composer.recordNode(node) {
        if (value.isEmpty()) placeholder?.invoke(composer, 0)
        slots.forEach { it?.invoke(composer, 0) }
    }
}

// Java callers: TextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon,
// isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors,
// composer, changed, changed1, default)
@JvmName("TextField")
fun textFieldJava(value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
                  textStyle: TextStyle?, label: Function2<Composer, Int, Any?>?, placeholder: Function2<Composer, Int, Any?>?,
                  leadingIcon: Function2<Composer, Int, Any?>?, trailingIcon: Function2<Composer, Int, Any?>?, isError: Boolean,
                  visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: Any?, singleLine: Boolean,
                  maxLines: Int, minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
                  composer: Composer, changed: Int, changed1: Int, default: Int) =
    recordTextField(composer, "TextField", value, onValueChange, modifier, default and 8 != 0 || enabled, visualTransformation,
        listOf(label, leadingIcon, trailingIcon), placeholder)

/**
 * readOnly, isError, singleLine, maxLines, minLines, keyboard options and actions, shape and
 * colors are ignored, so the recorded node still passes typed input to onValueChange when readOnly
 * is true; Compose's Material field refuses edits in read-only mode.
 */
@Composable
fun OutlinedTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
                      readOnly: Boolean = false, textStyle: TextStyle? = null, label: (@Composable () -> Unit)? = null,
                      placeholder: (@Composable () -> Unit)? = null, leadingIcon: (@Composable () -> Unit)? = null,
                      trailingIcon: (@Composable () -> Unit)? = null, isError: Boolean = false,
                      visualTransformation: VisualTransformation = VisualTransformation.None, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
                      keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
                      minLines: Int = 1, interactionSource: MutableInteractionSource? = null, shape: Shape? = null, colors: TextFieldColors? = null) {
    @Suppress("UNCHECKED_CAST")
    fun slot(f: (@Composable () -> Unit)?) = f as Function2<Composer, Int, Any?>?
    recordTextField(currentComposer, "OutlinedTextField", value, onValueChange, modifier, enabled, visualTransformation,
        listOf(slot(label), slot(leadingIcon), slot(trailingIcon)), slot(placeholder))
}

object TextFieldDefaults {
    /**
     * Cursor and border colours are dropped and only text and background colours are kept;
     * Compose's Material field uses them to paint the cursor and the outline.
     */
    @Composable
    fun outlinedTextFieldColors(textColor: Color = Color.Black, cursorColor: Color = Color.Black, focusedBorderColor: Color = Color.Black,
                                unfocusedBorderColor: Color = Color.Gray, backgroundColor: Color = Color.Transparent) =
        TextFieldColors(textColor.value, backgroundColor.value)

    /** Java: textFieldColors(21 colors, composer, changed, changed1, changed2, default) */
    fun textFieldColors(textColor: Long, disabledTextColor: Long, backgroundColor: Long, cursorColor: Long, errorCursorColor: Long,
                        focusedIndicatorColor: Long, unfocusedIndicatorColor: Long, disabledIndicatorColor: Long, errorIndicatorColor: Long,
                        leadingIconColor: Long, disabledLeadingIconColor: Long, errorLeadingIconColor: Long, trailingIconColor: Long,
                        disabledTrailingIconColor: Long, errorTrailingIconColor: Long, focusedLabelColor: Long, unfocusedLabelColor: Long,
                        disabledLabelColor: Long, errorLabelColor: Long, placeholderColor: Long, disabledPlaceholderColor: Long,
                        composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int) = TextFieldColors(textColor, backgroundColor)
    /** Java: textFieldColors under its release-build name */
    fun m(textColor: Long, disabledTextColor: Long, backgroundColor: Long, cursorColor: Long, errorCursorColor: Long,
          focusedIndicatorColor: Long, unfocusedIndicatorColor: Long, disabledIndicatorColor: Long, errorIndicatorColor: Long,
          leadingIconColor: Long, disabledLeadingIconColor: Long, errorLeadingIconColor: Long, trailingIconColor: Long,
          disabledTrailingIconColor: Long, errorTrailingIconColor: Long, focusedLabelColor: Long, unfocusedLabelColor: Long,
          disabledLabelColor: Long, errorLabelColor: Long, placeholderColor: Long, disabledPlaceholderColor: Long,
          composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int) = TextFieldColors(textColor, backgroundColor)
}
