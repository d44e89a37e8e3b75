package ca.zalvorio.makeshift.common.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Single-reply counterpart of MiviNixRepliesResponse: data is one object instead of a list.
 */
data class MiviNixReplyResponse(
    val data: Data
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
