@file:JvmName("ItemListStateCards")

package app.ui.card2

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.designsystem.StateCardType

/** The empty/error card under the name Kotlin screens call it: ItemListStateCardKt's, with no title (and no border unless given). */
@Composable
fun ItemListStateCard(modifier: Modifier = Modifier, type: StateCardType, message: String, border: BorderStroke? = null, onClick: () -> Unit) =
    ItemListStateCardKt.ItemListStateCard(modifier, type, null, message, border, onClick, currentComposer, 0, if (border == null) 0b10100 else 0b100)
