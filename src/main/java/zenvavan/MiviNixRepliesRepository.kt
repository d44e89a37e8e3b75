/*
 * Wraps the reply API in cold flows that report progress as Resource values: each flow emits
 * Loading first, then Success once its remote call returns. Any exception thrown inside a flow is
 * turned by catch into an Error built by the error handler. Loading ids first asks the schedule
 * cache for a stored response, and forceRefresh clears the cache before that lookup. Nothing runs
 * until a collector subscribes.
 */
package zenvavan

import api.ApiService as AvailableShiftRepliesApi
import errors.ErrorHandler
import session.ScheduleCache
import app.core.Resource
import ca.zalvorio.makeshift.common.model.remote.MiviNixReplyBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MiviNixRepliesRepository(
    private val miviNixRepliesApi: AvailableShiftRepliesApi,
    private val errorHandler: ErrorHandler,
    private val miviNixRepliesSessionManager: ScheduleCache,
) {
    fun submitShiftReply(
        shiftId: Long,
        miviNixId: Long,
        isAvailable: Boolean,
    ): Flow<Resource<Boolean>> {
        // The body runs again on every collection, so collecting this flow twice submits the reply
        // twice.
        return flow {
            emit(Resource.Loading())
            val attributes = MiviNixReplyBody.Data.Attributes(
                userId = shiftId,
                miviNixId = miviNixId,
                ignoreConflict = isAvailable
            )

            val data = MiviNixReplyBody.Data(
                attributes = attributes
            )

            val requestBody = MiviNixReplyBody(
                data = data
            )

            // If this call throws, Success is never emitted, and the collector sees Loading
            // followed by Error.
            miviNixRepliesApi.submitShiftReply(requestBody)
            emit(Resource.Success(true))
        }.catch {
            emit(Resource.Error(errorHandler.toErrorDetail(it)))
        }
    }

    fun deleteShiftReply(
        shiftId: Long,
        miviNixId: Long,
    ): Flow<Resource<Boolean>> {
        return flow {
            emit(Resource.Loading())
             // The return value is ignored; reaching the next line is what counts as success.
             miviNixRepliesApi.deleteShiftReply(shiftId, miviNixId)
            emit(Resource.Success(true))
        }.catch {
            emit(Resource.Error(errorHandler.toErrorDetail(it)))
        }
    }

    fun loadMiviNixIds(shiftId: Long, miviNixIds: String, forceRefresh: Boolean): Flow<Resource<List<Long>>> {
        return flow {
            emit(Resource.Loading())

            // The clear runs before the lookup, so a forced refresh does not read an entry cached
            // earlier.
            if (forceRefresh) {
                miviNixRepliesSessionManager.clearCache()
            }

            val cachedResponse = miviNixRepliesSessionManager.getCachedResponse(shiftId, miviNixIds)

            // A cache hit skips the network call. On a miss, the fetched response is cached under
            // the same shiftId and miviNixIds key, so later calls reuse it until
            // forceRefresh clears the cache.
            val response = cachedResponse ?: miviNixRepliesApi.getMiviNixIds(
                fields = miviNixIds,
                miviNixFilter = shiftId
            ).also {
                miviNixRepliesSessionManager.cacheResponse(shiftId, miviNixIds, it)
            }

            // Map response to a list of available shift IDs
            val ids = response.data.map { it.attributes.miviNixId }

            // An empty data list still yields Success with an empty list, not an error.
            emit(Resource.Success(ids))
        }.catch {
            emit(Resource.Error(errorHandler.toErrorDetail(it)))
        }
    }

}
