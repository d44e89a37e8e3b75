/*
 * Mirrors a shifts payload for Gson, which fills these nested data classes from the JSON keys
 * named in each SerializedName annotation. The top level holds a data list, and each shift carries
 * a string id, a type and attributes giving position, job site, department and time range.
 */
package ca.zalvorio.makeshift.dashboard.data.remote

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ShiftsApiResponse(
        @SerializedName("data")
        val data: ArrayList<RemoteShift>
) {
    data class RemoteShift(
            @SerializedName("id")
            val id: String,
            @SerializedName("type")
            val type: String,
            @SerializedName("attributes")
            val attributes: Attributes
    ) {
        /**
         * Only position and jobSite are declared nullable, so code reading a shift must handle
         * either being absent.
         */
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
                val hideEndsAt: Boolean
        )

        data class JobSite(
                @SerializedName("name")
                val name: String
        )

        data class Position(
                @SerializedName("name")
                val name: String
        )
    }
}
