/*
 * Immutable state for an expandable card with time, date and detail rows, collapsed by default.
 */
package ca.zalvorio.makeshift.common.data.presentation

data class AvailabilityExpandableCardUiState(
    val id: Long,
    val time: String,
    val date: String,
    val details: List<CardDetailsUiState>,
    val expanded: Boolean = false
)
