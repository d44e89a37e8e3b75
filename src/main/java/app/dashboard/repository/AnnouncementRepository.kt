package app.dashboard.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import errors.ErrorHandler
import app.cache.AnnouncementsCache
import app.core.Resource
import app.model.Announcement
import app.mapper.AnnouncementMapper
import api.AnnouncementApi

class AnnouncementRepository(
    private val announcementApi: AnnouncementApi,
    private val errorHandler: ErrorHandler,
    private val announcementMapper: AnnouncementMapper,
    private val announcementSessionManager: AnnouncementsCache
) {

    companion object {
        // The cache is shared by every repository instance, so the order it holds is kept as long.
        @Volatile
        private var cachedNewestFirst: Boolean? = null
    }

    /**
     * Each collection emits Loading first, then Success or Error. The catch below turns any
     * failure upstream, whether from the API call or from mapping, into an Error emission.
     */
    fun fetchAnnouncements(newestFirst: Boolean): Flow<Resource<List<Announcement>>> = flow {
        emit(Resource.Loading())
        // Only hit the API when nothing is cached in the requested order, then cache the fresh response
        val response = announcementSessionManager.getCached()?.takeIf { cachedNewestFirst == newestFirst } ?: announcementApi.getAnnouncements(
            sort = if (newestFirst) "-created_at" else "created_at"
        ).also {
            announcementSessionManager.putCached(it)
            cachedNewestFirst = newestFirst
        }
        // Mapping runs on cached and fresh responses alike, because the cache holds the raw
        // response rather than mapped announcements.
        val announcement = response.data.map(announcementMapper::toAnnouncement)
        emit(Resource.Success(announcement))
    }.catch { throwable ->
        emit(Resource.Error(errorHandler.toErrorDetail(throwable)))
    }
}
