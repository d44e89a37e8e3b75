package ca.zalvorio.makeshift.schedule.model.remote

import serialization.JsonFieldName

/**
 * Counts keyed by date string from the response.
 */
data class DataCountsApiResponse(val data: Data) {
    data class Data(val id: String, val type: String, val attributes: Attributes) {
        /**
         * The annotation maps the JSON key counts_by_date onto countsByDate.
         */
        data class Attributes(
            @JsonFieldName("counts_by_date")
            val countsByDate: Map<String, Int>
        )
    }
}
