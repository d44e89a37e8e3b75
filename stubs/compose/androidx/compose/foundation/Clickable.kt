// Stand-in for Jetpack Compose Foundation's clickable modifier (androidx.compose.foundation), which can't run here:
// the node it sits on records its handler.
@file:JvmName("ClickableKt")
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.standin.ClickHandler
import androidx.compose.ui.Modifier

class ClickableElement(val enabled: Boolean, private val handler: () -> Unit) : Modifier.Element, ClickHandler {
    override val onClick: (() -> Unit)? get() = if (enabled) handler else null
    override fun toString() = "clickable"
}

// overloads, not default arguments: Java calls clickable$default itself
fun Modifier.clickable(onClick: () -> Unit): Modifier = clickable(true, null, null, onClick)
fun Modifier.clickable(enabled: Boolean, onClick: () -> Unit): Modifier = clickable(enabled, null, null, onClick)
/**
 * Label and role are dropped here; Compose passes them to accessibility semantics.
 */
fun Modifier.clickable(enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit): Modifier =
    then(ClickableElement(enabled, onClick))

/**
 * Interaction source and indication are dropped here; Compose emits press interactions to the
 * source and draws the indication.
 */
fun Modifier.clickable(interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
                       onClickLabel: String?, role: Any?, onClick: () -> Unit): Modifier =
    then(ClickableElement(enabled, onClick))

fun Modifier.clickable(interactionSource: MutableInteractionSource?, indication: Indication?, onClick: () -> Unit): Modifier =
    clickable(interactionSource, indication, true, null, null, onClick)

// Java callers: clickable(modifier, [interactionSource, indication,] enabled, onClickLabel, role, onClick, mask, marker)
@JvmName("clickable\$default")
fun clickableDefault(m: Modifier, source: MutableInteractionSource?, indication: Indication?, enabled: Boolean, label: String?, role: Any?,
                     onClick: Function0<Unit>, mask: Int, x: Any?): Modifier = m.clickable(source, indication, mask and 4 != 0 || enabled, label, role, onClick)
fun b(m: Modifier, source: MutableInteractionSource?, indication: Indication?, enabled: Boolean, label: String?, role: Any?,
      onClick: Function0<Unit>, mask: Int, x: Any?): Modifier = clickableDefault(m, source, indication, enabled, label, role, onClick, mask, x)
@JvmName("clickable\$default")
fun clickableDefault(m: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: Function0<Unit>, mask: Int, x: Any?): Modifier =
    m.clickable(mask and 1 != 0 || enabled, label, role, onClick)
fun d(m: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: Function0<Unit>, mask: Int, x: Any?): Modifier =
    clickableDefault(m, enabled, label, role, onClick, mask, x)
