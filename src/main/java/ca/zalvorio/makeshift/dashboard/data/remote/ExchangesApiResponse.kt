/*
 * Models a list of exchange records as nested immutable data classes. The top level holds the
 * records, and each record carries an id, a type and its attributes. The attributes tie one shift
 * and its user to an accepted shift and an optional accepted user.
 */
package ca.zalvorio.makeshift.dashboard.data.remote

data class ExchangesApiResponse(
    val data: ArrayList<RemoteExchange>
) {
    
    data class RemoteExchange(
        val id: String,
        val type: String,
        val attributes: Attributes
    ) {
        /**
         * notes and acceptedUser default to null, so callers may leave them out; acceptedShift has
         * no default and must always be given.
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

        /**
         * position and job_site may be null here, unlike AcceptedShift, where both are required.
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

        data class JobSite(
            val name: String
        )

        /**
         * current_wage is held as a String rather than a number.
         */
        data class User(
            val id: Long,
            val name: String,
            val employment_type: String,
            val current_wage: String,
            val skills: List<String>
        )

        data class AcceptedShift(
            val date: String,
            val starts_at: String,
            val ends_at: String,
            val position: Position,
            val jobSite: JobSite
        )

        /**
         * potentialWage is likewise a String, matching current_wage in User.
         */
        data class AcceptedUser(
            val name: String,
            val employmentType: String,
            val potentialWage: String
        )

        data class Position(
            val name: String
        )
    }
}
