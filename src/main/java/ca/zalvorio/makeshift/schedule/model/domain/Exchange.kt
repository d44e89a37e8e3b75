/*
 * Holds one exchange: department, date and time strings, time zone, ExchangeDetails and a
 * hideEndsAt flag.
 */
package ca.zalvorio.makeshift.schedule.model.domain

data class Exchange(
    val id: Long,
    val departmentId: Int,
    val date: String,
    val startTime: String,
    val endTime: String,
    val timeZone: String,
    val details: ExchangeDetails,
    val hideEndsAt: Boolean
)
