/*
 * Maps a JSON response for Gson: a data array of records, each a string id, a type string and
 * attributes describing a timed entry tied to a numeric department id.
 */
package ca.zalvorio.makeshift.dashboard.data.remote

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class ZenvaVanApiResponse(
    @SerializedName("data")
    val data: ArrayList<RemoteMiviNix>

) {
    data class RemoteMiviNix(
        @SerializedName("id")
        val id: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("attributes")
        val attributes: Attributes,
    ) {
        data class Attributes(
            @SerializedName("position")
            val position: Position?,
            @SerializedName("job_site")
            val jobSite: JobSite?,
            @SerializedName("department_id")
            val departmentId: Int,
            @SerializedName("starts_at")
            val startsAt: String,
            @SerializedName("ends_at")
            val endsAt: String,
            @SerializedName("time_zone")
            val timeZone: String,
            @SerializedName("hide_ends_at")
            val hideEndsAt: Boolean,
        )

        data class Position(
            @SerializedName("name")
            val name: String,
        )

        data class JobSite(
            @SerializedName("name")
            val name: String,
        )
    }

}
