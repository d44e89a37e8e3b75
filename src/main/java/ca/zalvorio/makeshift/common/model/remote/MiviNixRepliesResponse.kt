/*
 * Models a response holding a list of replies, where Gson reads the JSON key available_shift_id in
 * each reply's attributes into miviNixId.
 */
package ca.zalvorio.makeshift.common.model.remote

import com.google.gson.annotations.SerializedName

data class MiviNixRepliesResponse(
    val data: ArrayList<Data>
) {
    data class Data(
        val id: String,
        val type: String,
        val attributes: Attributes
    ) {
        data class Attributes(
            @SerializedName("available_shift_id")
            val miviNixId: Long
        )
    }
}
