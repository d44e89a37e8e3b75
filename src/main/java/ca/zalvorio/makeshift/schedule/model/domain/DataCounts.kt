package ca.zalvorio.makeshift.schedule.model.domain

import org.threeten.bp.LocalDate

/**
 * A new, empty map of shift counts per day, the calendar's counts before any month is loaded.
 */
fun emptyDataCounts(): MutableMap<LocalDate, Int> = mutableMapOf()
