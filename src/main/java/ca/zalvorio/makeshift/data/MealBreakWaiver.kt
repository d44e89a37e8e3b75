/*
 * Jackson reads a waiver payload into this record, keeping only the id.
 */
package ca.zalvorio.makeshift.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Any other keys are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MealBreakWaiver(
    /** Id of the waiver */
    @JsonProperty("id")
    val id: Long,
)
