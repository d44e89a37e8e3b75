/*
 * Placement lambda for a constraint layout: when run in a placement scope, it has the measurer
 * place the given measurables.
 */
package authentication.screen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer
import kotlin.jvm.internal.Lambda

private class MeasureResultPlacer(private val measurer: Measurer, private val measurables: List<Measurable>) :
    Lambda<Unit>(1),
    (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is an extension on the placement scope declared inside Measurer, so
        // with(measurer) is needed to call it.
        with(measurer) { scope.performLayout(measurables) }
    }
}
