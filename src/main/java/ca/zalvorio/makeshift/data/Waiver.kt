package ca.zalvorio.makeshift.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The deadline is kept as an unparsed string, and eligible is required.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Waiver(
    /** Whether the meal break waiver is available. */
    @JsonProperty("eligible")
    val eligible: Boolean,
    /** Deadline for requesting the waiver. This value can be null. */
    @JsonProperty("request_deadline")
    val requestDeadline: String?,
)
