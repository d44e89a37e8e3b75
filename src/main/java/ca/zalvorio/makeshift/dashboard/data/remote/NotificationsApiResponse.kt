/*
 * Holds a notifications payload: a data list whose entries pair a type and numeric id with a body,
 * creation-time text and a read flag.
 */
package ca.zalvorio.makeshift.dashboard.data.remote

data class NotificationsApiResponse(
        val data: List<RemoteNotification>
) {
    data class RemoteNotification(
            val type: String,
            val id: Long,
            val attributes: Attributes
    ) {
        data class Attributes(
                val body: String,
                val created_at: String,
                val read: Boolean
        )
    }
}
