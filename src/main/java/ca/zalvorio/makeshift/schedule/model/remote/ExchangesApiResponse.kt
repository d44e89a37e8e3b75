/*
 * Nested immutable data classes describe a response that holds a list of exchange records plus a
 * Meta value. Each record carries an id, a type and an Attributes value, which links the original
 * Shift and User to an AcceptedShift and an optional AcceptedUser.
 */
package ca.zalvorio.makeshift.schedule.model.remote

/**
 * data is a mutable ArrayList, so its contents can change even though the property itself cannot
 * be reassigned.
 */
data class ExchangesApiResponse(
    val data: ArrayList<RemoteExchange>,
    val meta: Meta
) {
    data class RemoteExchange(
        val id: String,
        val type: String,
        val attributes: Attributes
    ) {
        /**
         * notes and acceptedUser are nullable and default to null, so they can be omitted. Every
         * other field must be supplied, including acceptedShift.
         */
        data class Attributes(
            val state: String,
            val drop: Boolean,
            val notes: String? = null,
            val created_at: String,
            val updated_at: String,
            val shift: Shift,
            val user: User,
            val acceptedShift: AcceptedShift,
            val acceptedUser: AcceptedUser? = null
        )

        data class AcceptedUser(
            val name: String,
            val employmentType: String,
            val potentialWage: String
        )

        data class AcceptedShift(
            val date: String,
            val starts_at: String,
            val ends_at: String,
            val position: Position,
            val jobSite: JobSite
        )

        /**
         * id is a Long here, while the RemoteExchange and Shift ids are Strings.
         */
        data class User(
            val id: Long,
            val name: String,
            val employment_type: String,
            val current_wage: String,
            val skills: List<String>
        )

        /**
         * Unlike in AcceptedShift, position and job_site here are nullable with no default, so
         * readers must handle null.
         */
        data class Shift(
            val id: String,
            val date: String,
            val department_id: Int,
            val starts_at: String,
            val ends_at: String,
            val hide_ends_at: Boolean,
            val position: Position?,
            val job_site: JobSite?,
            val time_zone: String
        )

        data class Position(
            val name: String
        )
        data class JobSite(
            val name: String
        )
    }
}
