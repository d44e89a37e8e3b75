/*
 * Holds a shifts response: a list of shift records, each an id, a type and an attribute block,
 * plus a meta value.
 */
package ca.zalvorio.makeshift.schedule.model.remote

data class ShiftsApiResponse(
	val data : ArrayList<ShiftsApiResponse.RemoteShift>,
	val meta : Meta,
){
	data class RemoteShift(
		val id : String,
		val type : String,
		val attributes : ShiftsApiResponse.RemoteShift.Attributes
	) {
		/**
		 * Position and job site may be null. Start and end times stay unparsed strings, with the
		 * time zone in a separate field.
		 */
		data class Attributes(
			val position : ShiftsApiResponse.RemoteShift.Position?,
			val job_site : ShiftsApiResponse.RemoteShift.JobSite?,
			val department_id : Int,
			val starts_at : String,
			val ends_at : String,
			val time_zone : String,
			val hide_ends_at : Boolean,
		)
		data class Position(
			val name : String
		)
		data class JobSite(
			val name : String
		)
	}

}
