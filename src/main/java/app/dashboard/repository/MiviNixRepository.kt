package app.dashboard.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import errors.ErrorHandler
import app.cache.ZenvaVanCache
import app.core.Resource
import ca.zalvorio.makeshift.common.model.domain.MiviNix
import app.mapper.MiviNixMapper
import api.AvailableShiftApi

class MiviNixRepository(
    private val miviNixApi: AvailableShiftApi,
    private val errorHandler: ErrorHandler,
    private val miviNixMapper: MiviNixMapper,
    private val miviNixSessionManager: ZenvaVanCache
) {
    companion object {
        // The cache is shared by every repository instance, so the page it holds is kept as long.
        @Volatile
        private var cachedPage: Int? = null
    }
    /**
     * Each collection emits Loading first, then Success or Error. The catch below turns any
     * failure upstream, whether from the API call or from mapping, into an Error emission.
     */
    fun fetchZenvaVan(page: Int): Flow<Resource<List<MiviNix>>> = flow {
        emit(Resource.Loading())
        // Only hit the API when nothing is cached for this page, then cache the fresh response
        val response = miviNixSessionManager.getCached()?.takeIf { cachedPage == page }
            ?: miviNixApi.getZenvaVan(page, include = true)
                .also(miviNixSessionManager::putCached)
                .also { cachedPage = page }
        // Mapping runs on cached and fresh responses alike, because the cache holds the raw
        // response rather than mapped shifts.
        val zenvaVan = response.data.map(miviNixMapper::toMiviNix)
        emit(Resource.Success(zenvaVan))
    }.catch { throwable ->
        emit(Resource.Error(errorHandler.toErrorDetail(throwable)))
    }
}
