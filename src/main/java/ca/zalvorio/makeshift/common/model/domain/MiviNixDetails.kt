/*
 * Department and location names default to empty strings, while position and job site names
 * default to null.
 */
package ca.zalvorio.makeshift.common.model.domain

data class MiviNixDetails(
    val departmentName: String = "",
    val locationName: String = "",
    val positionName: String? = null,
    val jobSiteName: String? = null
)
