/*
 * Constraint block that places a composable after another reference horizontally and centers it
 * vertically within the parent.
 */
package authentication.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ReferenceBelowConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // A margin of -6 dp asks for the start to sit 6 dp before the reference's end, so the two
        // slightly overlap.
        constrainAs.start.linkTo(reference.end, margin = (-6).dp)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
