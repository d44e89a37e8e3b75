/*
 * Draws a bordered card with a date line, a time line and, while collapsed, a column of detail
 * rows. A tap switches between collapsed and expanded states. CompactResizableCard owns the
 * expanded flag and passes it to DetailsList, which hides every detail row while the card is
 * expanded. Each row is registered as a shared element, keyed by its index, in the caller's
 * transition scopes. The padding, divider gap and spacer follow the flag, and animateContentSize
 * springs the card between the resulting sizes.
 */
package app.ui.card2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ca.zalvorio.makeshift.common.data.presentation.CardDetailsUiState
import designsystem.theme.MakeShiftTheme
import ca.zalvorio.makeshift.designsystem.component.divider.MakeShiftVerticalDivider
import ui.label.MakeShiftTextField
import ui.label.CombinedTextLabel
import kotlinx.coroutines.launch

/**
 * Taps landing within 800 ms after startMillis are ignored. Those taps neither flip the state nor
 * call onToggle.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun CompactResizableCard(
    shiftDate: String,
    shiftTime: String,
    cardDetails: List<CardDetailsUiState>,
    backgroundColor: Color = MakeShiftTheme.colors.surface,
    onToggle: (Long, Boolean) -> Unit = { _, _ -> },
    initiallyExpanded: Boolean,
    animatedVisibilityScope: AnimatedVisibilityScope,
    sharedTransitionScope: SharedTransitionScope,
    startMillis: Long,
) {
    // remember has no keys, so initiallyExpanded is read only on first composition. Later changes
    // to that argument do not reset the flag.
    var expanded by remember { mutableStateOf(initiallyExpanded) }
    // The scope is tied to this composable's place in the composition, so a launched click job is
    // cancelled if the card leaves it.
    val coroutineScope = rememberCoroutineScope()

    Card(
        modifier = Modifier
            .padding(if (expanded) 4.dp else 0.dp)
            .clickable(
                onClick = {
                    coroutineScope.launch {
                        // Wall-clock epoch millis, so startMillis must use the same time base for
                        // the difference to mean anything.
                        val toggleTime = System.currentTimeMillis()
                        // Example: with startMillis 10000, a tap at 10500 gives 500 and is
                        // ignored. A tap at 10900 gives 900 and toggles the card.
                        val timeDifference =toggleTime - startMillis

                        // Only toggle once 800 ms have passed since startMillis
                        if (timeDifference >= 800L) {
                            // Flipping the state recomposes the card. Outer padding goes from 0 to
                            // 4 dp, the divider gap from 12 to 8 dp, the spacer drops out and the
                            // detail rows hide, all in one size change.
                            expanded = !expanded
                            // onToggle receives the new expanded value, so each click reports
                            // the state the card has just moved to.
                            onToggle(toggleTime, expanded)
                        }
                    }
                }
            )
            .animateContentSize(
                animationSpec = spring(
                    dampingRatio = 0.7f,
                    stiffness = 1900f
                )
            ),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = MakeShiftTheme.colors.background),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, MakeShiftTheme.colors.outline),
    ) {
        // Header Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(start = 12.dp, top = 12.dp, bottom = 12.dp, end = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // Divider
            MakeShiftVerticalDivider(
                modifier = Modifier
                    .padding(end = if (expanded) 8.dp else 12.dp)
                    .fillMaxHeight()
                    .offset(x = 0.dp, y = (-2).dp),
                color = backgroundColor
            )
            // The offsets here and on the divider shift content up by 4 and 2 dp without changing
            // how much space the row measures.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .offset(x = 0.dp, y = (-4).dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // The date uses the body style and sits above the time in the caption style.
                    // Both are always shown, whatever the state.
                    MakeShiftTextField(value = shiftDate, style = MakeShiftTheme.typography.body)
                    MakeShiftTextField(value = shiftTime, cursorColor = MakeShiftTheme.colors.onSurface, style = MakeShiftTheme.typography.caption)

                    // The gap only matters while collapsed, because that is the only state in
                    // which detail rows follow the time.
                    if (!expanded) {
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    // Details List
                    DetailsList(
                        cardDetails = cardDetails,
                        isExpanded = expanded,
                        animatedVisibilityScope = animatedVisibilityScope,
                        sharedTransitionScope = sharedTransitionScope
                    )
                }
            }
        }
    }
}

/**
 * Each entry gets its own AnimatedVisibility with no enter or exit transition, so rows appear and
 * vanish at once. The sharedElement calls use the caller's animatedVisibilityScope rather than
 * these local ones.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun DetailsList(
    cardDetails: List<CardDetailsUiState>,
    isExpanded: Boolean,
    animatedVisibilityScope: AnimatedVisibilityScope,
    sharedTransitionScope: SharedTransitionScope
) {
    Column {
        // An empty list renders an empty column. The index drives both the shared key and the
        // spacing; with three entries, rows 0 and 1 get 4 dp and row 2 gets 0 dp.
        cardDetails.forEachIndexed { i, it ->
            AnimatedVisibility(
                visible = !isExpanded,
                enter = EnterTransition.None,
                exit = ExitTransition.None,
            ) {
                with(sharedTransitionScope) {
                    // Keys depend on position, not content, so reordering cardDetails changes
                    // which row is paired with which key. Row bounds move with a spring of damping
                    // 0.75 and stiffness 400.
                    CombinedTextLabel(
                        modifier = Modifier
                            .sharedElement(
                                rememberSharedContentState(key = "date $i"),
                                animatedVisibilityScope = animatedVisibilityScope,
                                boundsTransform = { _, _ -> spring(dampingRatio = 0.75f, stiffness = 400f) }
                            ),
                        startIcon = it.iconType,
                        start = it.startDetails,
                        end = it.endDetails,
                        textStyle = MakeShiftTheme.colors.onSurface,
                        spaceBetween = if (i == cardDetails.size-1) 0.dp else 4.dp
                    )
                }
            }

        }
    }
}
