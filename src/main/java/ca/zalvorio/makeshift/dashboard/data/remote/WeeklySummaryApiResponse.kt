package ca.zalvorio.makeshift.dashboard.data.remote

import com.google.gson.annotations.SerializedName as c_2

/**
 * Keys come from the c_2 annotations, so renaming a Kotlin property leaves the wire name
 * unchanged. The payload nests the summary under data, then attributes.
 */
data class WeeklySummaryApiResponse(
    @c_2("data")
    val data: RemoteWeeklySummary
) {
    data class RemoteWeeklySummary(
        @c_2("attributes")
        val attributes: WeeklySummaryAttributes
    ) {
        /**
         * Every count is a non-nullable Int, and start and end dates stay raw strings with no
         * parsing here.
         */
        data class WeeklySummaryAttributes(
            @c_2("user_id")
            val userId: Int,
            @c_2("user_name")
            val userName: String,
            @c_2("start_date")
            val startDate: String,
            @c_2("end_date")
            val endDate: String,
            @c_2("number_of_shifts_scheduled")
            val numberOfShiftsScheduled: Int,
            @c_2("number_of_shifts_worked")
            val numberOfShiftsWorked: Int,
            @c_2("number_of_shifts_remaining")
            val numberOfShiftsRemaining: Int,
            @c_2("number_of_hours_scheduled")
            val numberOfHoursScheduled: Int,
            @c_2("number_of_hours_worked")
            val numberOfHoursWorked: Int,
            @c_2("number_of_hours_remaining")
            val numberOfHoursRemaining: Int,
        )
    }
}
