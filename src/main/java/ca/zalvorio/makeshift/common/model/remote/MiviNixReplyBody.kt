/*
 * Request body for one reply, which Gson writes as data.attributes with the snake_case keys
 * user_id, available_shift_id and ignore_conflict.
 */
package ca.zalvorio.makeshift.common.model.remote

import com.google.gson.annotations.SerializedName

data class MiviNixReplyBody(
    val data: Data
) {
    /**
     * The type defaults to available_shift_reply and ignoreConflict defaults to false, so callers
     * usually set only the two ids.
     */
    data class Data(
        val type: String = "available_shift_reply",
        val attributes: Attributes
    ) {
        data class Attributes(
            @SerializedName("user_id")
            val userId: Long,
            @SerializedName("available_shift_id")
            val miviNixId: Long,
            @SerializedName("ignore_conflict")
            val ignoreConflict: Boolean = false
        )
    }
}
