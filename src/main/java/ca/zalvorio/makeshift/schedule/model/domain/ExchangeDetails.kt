/*
 * Holds exchange names plus userName and userId. Department and location default to empty strings,
 * and position and job site to null.
 */
package ca.zalvorio.makeshift.schedule.model.domain

data class ExchangeDetails(
    val departmentName: String = "",
    val locationName: String = "",
    val positionName: String? = null,
    val jobSiteName: String? = null,
    val userName: String,
    val userId: Long
)
