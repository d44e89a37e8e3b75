/*
 * Card state with detail rows, a working-with count and a requested flag, plus loading and
 * expanded flags that both default to false.
 */
package ca.zalvorio.makeshift.common.data.presentation

data class MiviNixExpandableCardUiState(
    val id: Long,
    val time: String,
    val date: String,
    val details: List<CardDetailsUiState>,
    val workingWithCount: Int,
    val requested: Boolean,
    val loading: Boolean = false,
    val expanded: Boolean = false
)
