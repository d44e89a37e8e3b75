/*
 * Retrofit suspend calls against the available-shift replies resource. One posts a reply, one
 * deletes a reply matched by user and shift ids given in filter queries, and one lists the user's
 * replies for several open shifts at once.
 */
package api

import ca.zalvorio.makeshift.common.model.remote.MiviNixRepliesResponse
import ca.zalvorio.makeshift.common.model.remote.MiviNixReplyBody
import ca.zalvorio.makeshift.common.model.remote.MiviNixReplyResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The user's replies to open shifts (a reply asks to take the shift).
 */
interface ApiService {
    @POST("/api/public/v3/available_shift_replies")
    suspend fun submitShiftReply(@Body body: MiviNixReplyBody): MiviNixReplyResponse

    /**
     * The delete returns the raw Response with no body type, so the caller reads success from the
     * status code; both ids go in filter query parameters rather than the path.
     */
    @DELETE("/api/public/v3/available_shift_replies")
    suspend fun deleteShiftReply(
        @Query("filter[available_shift_reply][user_id]") userId: Long,
        @Query("filter[available_shift_reply][available_shift_id]") miviNixId: Long
    ): retrofit2.Response<Unit>

    /**
     * fields is a comma-separated list of open-shift ids, e.g. "4,9".
     */
    @GET("/api/public/v3/available_shift_replies")
    suspend fun getMiviNixIds(
        @Query("filter[available_shift_reply][available_shift_id]") fields: String,
        @Query("filter[available_shift_reply][user_id]") miviNixFilter: Long
    ): MiviNixRepliesResponse
}
