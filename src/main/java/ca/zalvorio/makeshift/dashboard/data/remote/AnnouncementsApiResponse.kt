/*
 * Maps an announcements JSON response for Gson: a data array of items, each a numeric id plus
 * attributes with sender, body and creation time.
 */
package ca.zalvorio.makeshift.dashboard.data.remote

import com.google.gson.annotations.SerializedName

data class AnnouncementsApiResponse (
    @SerializedName("data")
    val data: List<RemoteAnnouncement>
) {

    data class RemoteAnnouncement(
        @SerializedName("id")
        val id: Int,
        @SerializedName("attributes")
        val attributes: RemoteAnnouncementAttributes
    )

    data class RemoteAnnouncementAttributes(
        @SerializedName("sender")
        val sender: String,
        @SerializedName("body")
        val body: String,
        @SerializedName("created_at")
        val createdAt: String
    )

}
