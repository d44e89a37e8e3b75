/*
 * Holds one shift with the same fields as Exchange, but with ShiftDetails in place of
 * ExchangeDetails.
 */
package ca.zalvorio.makeshift.schedule.model.domain

data class Shift(
    val id: Long,
    val departmentId: Int,
    val date: String,
    val startTime: String,
    val endTime: String,
    val timeZone: String,
    val details: ShiftDetails,
    val hideEndsAt: Boolean
)
