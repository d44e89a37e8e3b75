package ca.zalvorio.makeshift.common.model.remote

import com.google.gson.annotations.SerializedName as c_2

data class MiviNixReplyBody(
    val data: Data
) {
    data class Data(
        val type: String = "available_shift_reply",
        val attributes: Attributes
    ) {
        data class Attributes(
            @c_2("user_id")
            val userId: Long,
            @c_2("available_shift_id")
            val miviNixId: Long,
            @c_2("ignore_conflict")
            val ignoreConflict: Boolean = false
        )
    }
}
