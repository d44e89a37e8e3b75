/*
 * Card state that carries a department id, detail rows, working-with and exchange-offer counts,
 * and an expanded flag that defaults to false.
 */
package ca.zalvorio.makeshift.common.data.presentation

data class MyShiftExpandableCardUiState(
    val id: Long,
    val departmentId: Int,
    val time: String,
    val date: String,
    val details: List<CardDetailsUiState>,
    val workingWithCount: Int,
    val exchangeOffersCount: Int,
    val expanded: Boolean = false
)
