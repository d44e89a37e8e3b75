/*
 * Card state with detail rows, a working-with count and a requested flag, starting collapsed
 * unless expanded is passed.
 */
package ca.zalvorio.makeshift.common.data.presentation

data class ExchangeExpandableCardUiState(
    val id: Long,
    val time: String,
    val date: String,
    val details: List<CardDetailsUiState>,
    val workingWithCount: Int,
    val requested: Boolean,
    val expanded: Boolean = false
)
