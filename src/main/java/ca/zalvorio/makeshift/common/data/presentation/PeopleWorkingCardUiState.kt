/*
 * Immutable holder for one card: a Long id, a name and its list of detail entries.
 */
package ca.zalvorio.makeshift.common.data.presentation

data class PeopleWorkingCardUiState(
    val id: Long,
    val details: List<CardDetailsUiState>,
    val name: String
)
