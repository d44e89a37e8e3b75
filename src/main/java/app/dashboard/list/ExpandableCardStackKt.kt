/*
 * Lays out a list of cards as a stack that a tap switches between a collapsed and an expanded
 * arrangement, with a "show less" text shown only while expanded. The caller owns the expanded
 * flag and flips it in onToggle. From that flag, one of two constraint sets is chosen, and
 * ConstraintLayout places each child by its layout id. renderCard draws each card and gets the
 * card's index and a modifier carrying its id and stacking order.
 */
@file:JvmName("ExpandableCardStackKt")

package app.dashboard.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.layoutId
import ui.label.MakeShiftTextField
import theme.AppTheme as MakeShiftTheme
import app.designsystem.ComposeUtils.verticalItemsConstraints
import app.designsystem.ComposeUtils.horizontalItemsConstraints
import com.example.makeshift.dashboard.R

/**
 * Nothing here changes until the caller updates isExpanded in response to onToggle, so a caller
 * that ignores the callback leaves the stack fixed.
 */
@Composable
fun ExpandableCardStack(
    items: List<Any>,
    isExpanded: Boolean,
    onDismissClicked: (Any) -> Unit,
    onCardClicked: (Any) -> Unit,
    onToggle: () -> Unit,
    renderCard: @Composable (item: Any, expanded: Boolean, modifier: Modifier, index: Int) -> Unit
) {
    // Both sets are built from the same items. The ids they constrain must match the "badge" and
    // "item$index" layout ids given below, or those children are not placed by the set.
    val constraintSet = if (isExpanded) verticalItemsConstraints(items) else horizontalItemsConstraints(items)
    // The whole box is clickable, so a tap anywhere on the stack toggles it, and
    // animateContentSize smooths the height change between the two arrangements.
    Box(
        modifier = Modifier
            .padding(bottom = 4.dp)
            .clickable { onToggle() }
            .fillMaxWidth()
            .clipToBounds()
            .animateContentSize(),
        contentAlignment = Alignment.TopEnd
    ) {
        // Switching between the two constraint sets is animated
        ConstraintLayout(
            constraintSet = constraintSet,
            modifier = Modifier.clipToBounds(),
            animateChangesSpec = spring(stiffness = 10000f)
        ) {
            if (isExpanded) {
                ShowLessCta(
                    modifier = Modifier.layoutId("badge"),
                    expanded = isExpanded,
                    onToggle = { onToggle() }
                )
            }
            // With three items the z indices are 0, -1 and -2, so the first card sits above the
            // rest.
            items.forEachIndexed { index, item ->
                renderCard(
                    item,
                    isExpanded,
                    // Earlier cards are drawn on top of later ones
                    Modifier.layoutId("item$index").zIndex((index * -1).toFloat()),
                    index
                )
            }
        }
    }
}

@Composable
private fun ShowLessCta(
    modifier: Modifier,
    expanded: Boolean = true,
    onToggle: () -> Unit

) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopEnd
    ) {
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The text has its own clickable, which calls the same onToggle.
            MakeShiftTextField(
                text = stringResource(R.string.show_less),
                textAlign = TextAlign.End,
                style = MakeShiftTheme.typography.cta,
                color = Color(MakeShiftTheme.colors.ctaText),
                modifier = Modifier.clickable { onToggle() }
            )
        }
    }
}
