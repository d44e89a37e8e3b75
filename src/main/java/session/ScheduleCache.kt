/*
 * One process-wide map holds reply responses under the key "userId:miviNixIds". For example, user
 * 42 with ids "7,9" is stored under "42:7,9", so a lookup with a different id string misses.
 * clearCache and clear both empty the whole map.
 */
package session

import ca.zalvorio.makeshift.common.model.remote.MiviNixRepliesResponse

/**
 * The user's replies to open shifts, by user id and the list of open-shift ids asked about.
 * Cleared whenever a reply is sent or withdrawn, so the schedule reloads.
 */
object ScheduleCache {
    private val replies = HashMap<String, MiviNixRepliesResponse>()

    fun getCachedResponse(userId: Long, miviNixIds: String): MiviNixRepliesResponse? =
        replies["$userId:$miviNixIds"]

    fun cacheResponse(userId: Long, miviNixIds: String, response: MiviNixRepliesResponse) {
        replies["$userId:$miviNixIds"] = response
    }

    fun clearCache() {
        replies.clear()
    }

    fun clear() {
        replies.clear()
    }
}
