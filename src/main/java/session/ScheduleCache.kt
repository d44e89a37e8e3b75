package session

import ca.zalvorio.makeshift.common.model.remote.MiviNixRepliesResponse

/**
 * The open-shift replies fetched per shift and id string, kept in memory until a forced refresh,
 * a join or cancel, or log out clears them.
 */
object ScheduleCache {
    private val responses = HashMap<Pair<Long, String>, MiviNixRepliesResponse>()

    fun getCachedResponse(shiftId: Long, miviNixIds: String): MiviNixRepliesResponse? =
        responses[shiftId to miviNixIds]

    fun cacheResponse(shiftId: Long, miviNixIds: String, response: MiviNixRepliesResponse) {
        responses[shiftId to miviNixIds] = response
    }

    fun clearCache() = clear()

    fun clear() {
        responses.clear()
    }
}
