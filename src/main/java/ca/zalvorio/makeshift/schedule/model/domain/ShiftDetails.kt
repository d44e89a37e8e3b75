/*
 * Holds shift names with the same defaults as ExchangeDetails, but with no user fields.
 */
package ca.zalvorio.makeshift.schedule.model.domain

data class ShiftDetails(
    val departmentName: String = "",
    val locationName: String = "",
    val positionName: String? = null,
    val jobSiteName: String? = null
)
