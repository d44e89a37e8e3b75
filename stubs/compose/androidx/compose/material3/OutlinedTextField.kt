// Stand-in for Jetpack Compose Material3's OutlinedTextField (androidx.compose.material3), which can't run here: records the field.
@file:JvmName("OutlinedTextFieldKt")
package androidx.compose.material3

import androidx.compose.material.recordTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

// Java callers: OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon,
// trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
// maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1, changed2, default)
@JvmName("OutlinedTextField")
fun outlinedTextFieldJava(value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
                          textStyle: Any?, label: Function2<Composer, Int, Any?>?, placeholder: Function2<Composer, Int, Any?>?,
                          leadingIcon: Function2<Composer, Int, Any?>?, trailingIcon: Function2<Composer, Int, Any?>?,
                          prefix: Function2<Composer, Int, Any?>?, suffix: Function2<Composer, Int, Any?>?,
                          supportingText: Function2<Composer, Int, Any?>?, isError: Boolean, visualTransformation: VisualTransformation?,
                          keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
                          interactionSource: Any?, shape: Any?, colors: Any?, composer: Composer, changed: Int, changed1: Int,
                          changed2: Int, default: Int) =
    recordTextField(composer, "OutlinedTextField", value, { onValueChange.invoke(it) }, modifier,
        if (default and 8 != 0) true else enabled, visualTransformation,
        listOf(label, leadingIcon, trailingIcon, prefix, suffix, supportingText), placeholder)
