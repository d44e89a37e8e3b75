/*
 * Draws one of the user's shifts from a state object and keeps no state of its own; the caller
 * owns the expanded flag. A tap reports the card's id and the inverted flag through
 * onSelectionChanged. Each of the four buttons in the expanded part sends one fixed
 * ShiftExchangeAction through onEvent, and the caller decides what that action does.
 */
@file:JvmName("MyShiftExpandableCards")

package app.ui.card2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ca.zalvorio.makeshift.R
import ca.zalvorio.makeshift.common.data.presentation.MyShiftExpandableCardUiState

/**
 * One of my shifts: date, time and details; a tap reports the flipped expanded state for the card's id. Expanded,
 * it shows who works with the shift, the exchange offers received, and the exchange and drop actions.
 */
@Composable
fun MyShiftExpandableCard(
    shiftUiState: MyShiftExpandableCardUiState,
    onSelectionChanged: (Long, Boolean) -> Unit,
    onEvent: (ShiftExchangeAction) -> Unit
) {
    // Nothing changes until the caller returns a new state: a collapsed card with id 7 reports (7,
    // true), and a second tap before that reports (7, true) again.
    Card(
        onClick = { onSelectionChanged(shiftUiState.id, !shiftUiState.expanded) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(shiftUiState.date)
            Text(shiftUiState.time)
            for (detail in shiftUiState.details) {
                // Start and end details share one line, joined by two spaces; an empty details
                // list draws no rows.
                Text(detail.startDetails + "  " + detail.endDetails)
            }
            if (shiftUiState.expanded) {
                TextButton(onClick = { onEvent(ShiftExchangeAction.SEE_WORKING_WITH) }) {
                    Text(stringResource(R.string.working_with) + " " + shiftUiState.workingWithCount)
                }
                TextButton(onClick = { onEvent(ShiftExchangeAction.SEE_EXCHANGE_OFFERS) }) {
                    Text(stringResource(R.string.exchange_offers) + " " + shiftUiState.exchangeOffersCount)
                }
                TextButton(onClick = { onEvent(ShiftExchangeAction.EXCHANGE) }) { Text(stringResource(R.string.exchange_shift)) }
                TextButton(onClick = { onEvent(ShiftExchangeAction.DROP_SHIFT) }) { Text(stringResource(R.string.cal_drop_shift)) }
            }
        }
    }
}
