/*
 * Three cases: a loading flag, a wrapped list screen state, or an error text with a retry flag.
 */
package app.calendar

/**
 * The list mode's screen: loading, the list of the selected tab, or an error.
 */
sealed class ListUiState {
    data class Loading(val isLoading: Boolean) : ListUiState()
    data class Success(val state: ListScreenUIState) : ListUiState()
    data class Error(val message: String, val retry: Boolean) : ListUiState()
}
