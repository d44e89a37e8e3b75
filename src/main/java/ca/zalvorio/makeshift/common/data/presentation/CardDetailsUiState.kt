/*
 * One detail row that pairs a FilterType icon with start and end text.
 */
package ca.zalvorio.makeshift.common.data.presentation

import app.core.FilterType

data class CardDetailsUiState(
    val iconType: FilterType,
    val startDetails: String,
    val endDetails: String
)
