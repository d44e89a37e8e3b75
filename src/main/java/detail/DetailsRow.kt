/*
 * Lays out one detail line as a Row holding two Texts that share one colour, with the spacing
 * below the row set by the caller.
 */
@file:JvmName("DetailsRowKt")

package detail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.core.FilterType

/** One detail line of a card: its start and end texts in the given colour, then the bottom spacing. */
@Composable
fun DetailsRow(
    modifier: Modifier,
    iconType: FilterType,
    startDetails: String,
    endDetails: String,
    color: Long,
    bottomPadding: Float = 8f
) {
    // bottomPadding is read as dp. WorkingDetails passes 0 for its last row, so the column ends
    // flush, and 8 for every other row.
    Row(modifier = modifier.padding(bottom = Dp(bottomPadding))) {
        // toULong keeps the Long's bits, and Color(ULong) reads them as Compose's packed colour
        // value, so color must carry such a value and not a plain ARGB int.
        Text(startDetails, color = Color(color.toULong()))
        Text(endDetails, color = Color(color.toULong()))
    }
}
