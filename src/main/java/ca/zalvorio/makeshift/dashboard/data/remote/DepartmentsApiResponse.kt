/*
 * Maps a departments JSON response for Gson: a data array of items, each a string id plus a name
 * and a nested location.
 */
package ca.zalvorio.makeshift.dashboard.data.remote

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class DepartmentsApiResponse(
    @SerializedName("data")
    val data: ArrayList<RemoteDepartment>
) {

    data class RemoteDepartment(
        @SerializedName("id")
        val id: String,
        @SerializedName("attributes")
        val attributes: DepartmentAttribute
    )

    data class DepartmentAttribute(
        @SerializedName("name")
        val name: String,
        @SerializedName("location")
        val location: DepartmentLocation
    )

    /**
     * The location arrives as its own JSON object, and only its name is read.
     */
    data class DepartmentLocation(
        @SerializedName("name")
        val name: String
    )

}
