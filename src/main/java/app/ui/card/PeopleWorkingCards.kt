/*
 * Lets Kotlin screens call PeopleWorkingCardKt's card with named arguments and a default modifier;
 * the wrapper itself draws nothing.
 */
@file:JvmName("PeopleWorkingCards")

package app.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import ca.zalvorio.makeshift.common.data.presentation.PeopleWorkingCardUiState

/** Kotlin callers' form of PeopleWorkingCardKt's card (named arguments, default modifier). */
@Composable
fun PeopleWorkingCard(item: PeopleWorkingCardUiState, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Hands over the current composer with both trailing int flags zero; the modifier's default is
    // already resolved here, before the call.
    PeopleWorkingCardKt.PeopleWorkingCard(item, modifier, onClick, currentComposer, 0, 0)
}
