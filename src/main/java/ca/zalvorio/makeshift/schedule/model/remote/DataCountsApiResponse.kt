/*
 * Models a JSON response whose data object carries an id, a type and attributes holding integer
 * counts keyed by date string.
 */
package ca.zalvorio.makeshift.schedule.model.remote

import com.google.gson.annotations.SerializedName

data class DataCountsApiResponse(val data: Data) {
    data class Data(val id: String, val type: String, val attributes: Attributes) {
        data class Attributes(
            @SerializedName("counts_by_date")
            val countsByDate: Map<String, Int>
        )
    }
}
