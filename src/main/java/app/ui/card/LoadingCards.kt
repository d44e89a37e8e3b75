@file:JvmName("LoadingCards")

package app.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The loading placeholder card under the name Kotlin screens call it: LoadingCardKt's.
 */
@Composable
fun LoadingCard(modifier: Modifier = Modifier, onClick: () -> Unit) =
    LoadingCardKt.LoadingCard(modifier, onClick, currentComposer, 0, 0)
