package ca.zalvorio.makeshift.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both waivers are non-nullable, so the response must carry first_waiver and second_waiver
 * objects.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MealBreakWaiverEligibility(
    /** Eligibility for the first meal break waiver */
    @JsonProperty("first_waiver")
    val firstWaiver: Waiver,
    /** Eligibility for the second meal break waiver */
    @JsonProperty("second_waiver")
    val secondWaiver: Waiver,
)
