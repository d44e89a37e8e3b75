package status

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designsystem.StateCardType
import app.ui.card2.ItemListStateCard

/** The empty/error card with a retry on tap, under the people-working screen's names. */
@Composable
fun StatusView(modifier: Modifier = Modifier, status: StateCardType, message: String, onRetry: () -> Unit) =
    ItemListStateCard(modifier = modifier, type = status, message = message, onClick = onRetry)
