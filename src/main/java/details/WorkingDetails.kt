/*
 * Stacks a card's detail entries as DetailsRow lines in a Column, one row per list element in list
 * order, all drawn in the theme's primary text colour.
 */
@file:JvmName("WorkingDetailsKt")

package details

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import ca.zalvorio.makeshift.common.data.presentation.CardDetailsUiState
import designsystem.theme.MakeShiftTheme
import detail.DetailsRow

/** The detail lines of a people-working card under the person's name: one DetailsRow each, the last without bottom spacing. */
@Composable
fun WorkingDetails(modifier: Modifier = Modifier, details: List<CardDetailsUiState>) {
    Column(modifier = modifier) {
        // Only the row at lastIndex gets 0 bottom padding. For example, with three items rows 0
        // and 1 get 8 and row 2 gets 0. An empty list draws an empty Column.
        details.forEachIndexed { index, item ->
            DetailsRow(Modifier, item.iconType, item.startDetails, item.endDetails,
                MakeShiftTheme.INSTANCE.getColors(currentComposer, MakeShiftTheme.ZERO).textPrimary,
                if (index == details.lastIndex) 0f else 8f)
        }
    }
}
