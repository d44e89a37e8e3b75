/*
 * Holds one error message, with optional code and status that default to null.
 */
package ca.zalvorio.makeshift.common.data

data class ErrorDetail(
    val detail: String,
    val code: String? = null,
    val status: String? = null
)
