package ca.zalvorio.makeshift.common.model.domain

/**
 * Department carries its location name directly, and its id is an Int, matching
 * MiviNix.departmentId.
 */
data class Department(
    val id: Int,
    val name: String,
    val locationName: String,
)
