/*
 * Constraint block that aligns a composable's end 16 dp inside the parent's end and centers it
 * vertically between the parent's top and bottom.
 */
package authentication.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object StartOffsetConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 16.dp)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
