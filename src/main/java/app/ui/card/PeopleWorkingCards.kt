@file:JvmName("PeopleWorkingCards")

package app.ui.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ca.zalvorio.makeshift.common.data.presentation.PeopleWorkingCardUiState

/** One person working (PeopleWorkingCardKt's card) for Kotlin screens: the name, then each detail's start and end. */
@Composable
fun PeopleWorkingCard(item: PeopleWorkingCardUiState, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(item.name)
            for (detail in item.details) {
                Text(detail.startDetails + "  " + detail.endDetails)
            }
        }
    }
}
