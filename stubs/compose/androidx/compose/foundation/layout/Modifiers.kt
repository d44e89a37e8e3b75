// Stand-in for Jetpack Compose's size, padding and offset modifiers (androidx.compose.foundation.layout),
// which can't run here: each is a named element that the recorded tree prints.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** a layout modifier: its name and arguments */
class LayoutModifier(val name: String, vararg val args: Any?) : Modifier.Element {
    override fun toString() = args.joinToString(", ", "$name(", ")")
}

internal fun Modifier.with(name: String, vararg args: Any?): Modifier = then(LayoutModifier(name, *args))

@Immutable
interface PaddingValues

/**
 * Values are plain Floats here, Dp in Compose.
 */
@Immutable
class PaddingValuesImpl(val start: Float, val top: Float, val end: Float, val bottom: Float) : PaddingValues {
    override fun toString() = "PaddingValues($start, $top, $end, $bottom)"
}

enum class IntrinsicSize { Min, Max }
