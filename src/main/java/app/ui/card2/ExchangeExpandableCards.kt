/*
 * Draws one exchange offer from a ready-made state object and keeps no state of its own. The
 * caller drives expansion: a tap reports the card's id and the inverted flag through
 * onSelectionChanged, and the card redraws expanded only when the caller hands back a state with
 * expanded set. The expanded buttons send OfferAction values through onEvent, and what happens
 * next is up to the caller.
 */
@file:JvmName("ExchangeExpandableCards")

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
import ca.zalvorio.makeshift.common.data.presentation.ExchangeExpandableCardUiState

/**
 * An exchange offered by someone else: date, time and details; a tap reports the flipped expanded state for the
 * card's id. Expanded, it shows how many work with the shift and the offer action (cancel once requested).
 */
@Composable
fun ExchangeExpandableCard(
    offerUiState: ExchangeExpandableCardUiState,
    onSelectionChanged: (Long, Boolean) -> Unit,
    onEvent: (OfferAction) -> Unit
) {
    // For example, a collapsed card with id 7 reports (7, true); a second tap before the caller
    // updates the state reports (7, true) again.
    Card(
        onClick = { onSelectionChanged(offerUiState.id, !offerUiState.expanded) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(offerUiState.date)
            Text(offerUiState.time)
            for (detail in offerUiState.details) {
                Text(detail.startDetails + "  " + detail.endDetails)
            }
            if (offerUiState.expanded) {
                TextButton(onClick = { onEvent(OfferAction.SEE_WORKING_WITH) }) {
                    Text(stringResource(R.string.working_with) + " " + offerUiState.workingWithCount)
                }
                // Label and action come from the same requested flag, so a requested offer shows
                // cancel_offer and sends CANCEL_OFFER, never a mix of the two.
                val action = if (offerUiState.requested) OfferAction.CANCEL_OFFER else OfferAction.MAKE_OFFER
                TextButton(onClick = { onEvent(action) }) {
                    Text(stringResource(if (offerUiState.requested) R.string.cancel_offer else R.string.make_offer))
                }
            }
        }
    }
}
