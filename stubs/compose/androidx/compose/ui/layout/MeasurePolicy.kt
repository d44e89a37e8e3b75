// Stand-in for Jetpack Compose (androidx.compose.ui.layout), which can't run here: a measure policy only names its layout.
package androidx.compose.ui.layout

/**
 * It has no measure method, unlike Compose's.
 */
interface MeasurePolicy

/** the policy of Row, Column, Box ...: recorded as the node's type */
class NamedMeasurePolicy(private val name: String) : MeasurePolicy {
    override fun toString() = name
}
