/*
 * Models a list of records, each with an id, a type and attributes, together with a meta total.
 */
package ca.zalvorio.makeshift.schedule.model.remote

data class ZenvaVanApiResponse(val data: ArrayList<RemoteMiviNix>, val meta: Meta) {
    data class RemoteMiviNix(
        val id: String, val type: String,
        val attributes: Attributes
    ) {
        /**
         * Property names match the snake_case JSON keys directly, so no SerializedName is needed;
         * position and job_site may be null, and start and end times stay unparsed strings
         * alongside a separate time zone.
         */
        data class Attributes(
            val position: Position?, val job_site: JobSite?,
            val department_id: Int, val starts_at: String,
            val ends_at: String, val time_zone: String, val hide_ends_at: Boolean
        )

        data class JobSite(val name: String)
        data class Position(val name: String)
    }
}
