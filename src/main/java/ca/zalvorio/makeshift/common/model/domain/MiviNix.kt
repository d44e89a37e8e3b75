/*
 * Holds one record whose date, start and end times are Strings, with the time zone stored in its
 * own field.
 */
package ca.zalvorio.makeshift.common.model.domain

data class MiviNix(
    val id: Long,
    val departmentId: Int,
    val date: String,
    val startTime: String,
    val endTime: String,
    val timeZone: String,
    val details: MiviNixDetails,
    val hideEndsAt: Boolean
)
