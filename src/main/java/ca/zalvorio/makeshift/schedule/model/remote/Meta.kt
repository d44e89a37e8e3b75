/*
 * Holds the single total count read from a response's meta section.
 */
package ca.zalvorio.makeshift.schedule.model.remote

data class Meta(val total: Int)
