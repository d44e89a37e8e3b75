/*
 * Gson model of a weekly shift summary response, read in one pass from the outer wrapper through
 * data into attributes, where every count lives. Start and end dates are kept as the raw strings
 * sent, with no parsing here.
 */
package ca.zalvorio.makeshift.dashboard.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Keys come from the SerializedName annotations, so renaming a Kotlin property leaves the wire name
 * unchanged. The payload nests the summary under data, then attributes.
 */
data class WeeklySummaryApiResponse(
    @SerializedName("data")
    val data: RemoteWeeklySummary
) {
    /**
     * Only attributes is mapped, and Gson skips any other keys in this object by default.
     */
    data class RemoteWeeklySummary(
        @SerializedName("attributes")
        val attributes: WeeklySummaryAttributes
    ) {
        /**
         * Gson fills these through reflection, so a missing key can still leave a non-null String
         * null, and a missing count becomes 0.
         */
        data class WeeklySummaryAttributes(
            @SerializedName("user_id")
            val userId: Int,
            @SerializedName("user_name")
            val userName: String,
            @SerializedName("start_date")
            val startDate: String,
            @SerializedName("end_date")
            val endDate: String,
            @SerializedName("number_of_shifts_scheduled")
            val numberOfShiftsScheduled: Int,
            @SerializedName("number_of_shifts_worked")
            val numberOfShiftsWorked: Int,
            @SerializedName("number_of_shifts_remaining")
            val numberOfShiftsRemaining: Int,
            @SerializedName("number_of_hours_scheduled")
            val numberOfHoursScheduled: Int,
            @SerializedName("number_of_hours_worked")
            val numberOfHoursWorked: Int,
            @SerializedName("number_of_hours_remaining")
            val numberOfHoursRemaining: Int,
        )
    }
}
