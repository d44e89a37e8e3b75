@file:JvmName("ItemListStateCards")

package app.ui.card2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.designsystem.StateCardType

/** The empty/error card under the name Kotlin screens call it: ItemListStateCardKt's, with no title or border. */
@Composable
fun ItemListStateCard(modifier: Modifier = Modifier, type: StateCardType, message: String, onClick: () -> Unit) =
    ItemListStateCardKt.ItemListStateCard(modifier, type, null, message, null, onClick, currentComposer, 0, 0b10100)
