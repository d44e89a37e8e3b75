/*
 * Each wrapper builds a default mask with one bit per parameter of the Java composable. For
 * example, when only text and style are given, MakeShiftTextField sends 1 + 8 + 16 + 32 + 64 + 128
 * = 249.
 */
package ui.label

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * The text labels under the names and arguments the Kotlin screens call them with; each hands its
 * arguments to the Java composable, marking the omitted ones so that it applies its own defaults.
 */
@Composable
fun MakeShiftTextField(
    text: String,
    modifier: Modifier? = null,
    style: TextStyle? = null,
    textAlign: TextAlign? = null,
    color: Color? = null
) = MakeShiftTextFieldKt.MakeShiftTextField(
    modifier, style, text, textAlign?.value ?: 0, color?.value ?: 0L, null, 0, 0, currentComposer, 0,
    (if (modifier == null) 1 else 0) or (if (style == null) 2 else 0) or (if (textAlign == null) 8 else 0) or
        (if (color == null) 16 else 0) or 32 or 64 or 128
)

/**
 * Here text and onClick are the only parameters never marked: the mask is 1 + 8 + 16 + 32 = 57
 * when style is given and 59 when it is not.
 */
@Composable
fun MakeShiftClickableTextField(text: String, style: TextStyle? = null, onClick: () -> Unit) =
    MakeShiftClickableTextFieldKt.MakeShiftClickableTextField(
        null, style, text, 0, 0L, null, onClick, currentComposer, 0, 1 or (if (style == null) 2 else 0) or 8 or 16 or 32
    )
