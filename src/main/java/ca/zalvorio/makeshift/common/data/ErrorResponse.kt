/*
 * Wraps a list of ErrorDetail entries, and the list itself may be null.
 */
package ca.zalvorio.makeshift.common.data

data class ErrorResponse(
    val errors: List<ErrorDetail>?
)
