/*
 * Draws a clickable header from plain values: date and time, plus the detail rows only while
 * collapsed. It keeps no state: a tap hands animatedSize and the inverted expanded flag to
 * onToggle, and the caller decides what to redraw. When no size is given, the tap reports 0.
 */
@file:JvmName("QualeMexHeaderKt")

package app.ui.card2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ca.zalvorio.makeshift.common.data.presentation.CardDetailsUiState

/**
 * The expandable card's header: date and time on the header colour; collapsed, the detail rows follow. A tap reports
 * the last measured size and the flipped expanded flag.
 */
@Composable
fun QualeMexHeader(
    date: String,
    time: String,
    details: List<CardDetailsUiState>,
    headerColor: Long,
    onToggle: (Long, Boolean) -> Unit,
    expanded: Boolean,
    animatedScope: AnimatedVisibilityScope,
    sharedScope: SharedTransitionScope,
    animatedSize: Long = 0L
) {
    // headerColor is read as a Color's packed bits, as from Color.value.toLong(). Background and
    // clickable come before padding, so both the colour and the tap cover the padded edge too.
    Column(
        modifier = Modifier.fillMaxWidth().background(Color(headerColor.toULong()))
            .clickable { onToggle(animatedSize, !expanded) }.padding(12.dp)
    ) {
        Text(date)
        Text(time)
        if (!expanded) {
            for (detail in details) {
                Text(detail.startDetails + "  " + detail.endDetails)
            }
        }
    }
}
