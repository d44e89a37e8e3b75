package dashboard.model

/**
 * The dashboard's date header: the weekday over the full date.
 */
data class HeaderUiState(
    val title: String,
    val subtitle: String
)
