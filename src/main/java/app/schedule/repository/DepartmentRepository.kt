/*
 * Emits departments as a flow of Resource states: Loading first, then Success with a list taken
 * from the user cache or fetched from the API and mapped to domain objects. The full shift
 * department list uses the cache's read, isActive, save and clear calls. Lists for specific ids
 * use a separate lookup keyed by the id string. Any exception in either flow is caught at its end
 * and emitted as Error through the error handler.
 */
package app.schedule.repository

import app.core.Resource
import errors.ErrorHandler
import app.schedule.api.DepartmentsApi
import app.schedule.api.fetchDepartments
import app.schedule.api.fetchDepartmentsByIds
import app.schedule.mapper.DepartmentMapper
import ca.zalvorio.makeshift.common.model.domain.Department
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import session.UserCache
import session.departmentsFor
import session.putDepartmentsFor

class DepartmentRepository(
    private val departmentApi: DepartmentsApi,
    private val departmentSessionManager: UserCache,
    private val errorHandler: ErrorHandler,
    private val departmentMapper: DepartmentMapper,
) {
    private fun readCachedDepartments(): List<Department> = departmentSessionManager.read()

    private fun hasCache(): Boolean = departmentSessionManager.isActive()

    private fun writeCache(list: List<Department>) = departmentSessionManager.save(list)

    fun clearCache() = departmentSessionManager.clear()

    fun observeDepartments(): Flow<Resource<List<Department>>> = flow {
        emit(Resource.Loading())
        val cached = readCachedDepartments()
        // The cache is used only when it is active and holds at least one department; an empty
        // cached list falls through to a network fetch.
        if (hasCache() && cached.isNotEmpty()) {
            emit(Resource.Success(cached))
            return@flow
        }
        // The cache is cleared before the fetch, so a stale entry is dropped even if the fetch
        // then fails.
        clearCache()
        val response = departmentApi.fetchDepartments(forShift = true)
        val departments = response.data.map(departmentMapper::toDomain)
        writeCache(departments)
        emit(Resource.Success(departments))
    }.catch { t -> emit(Resource.Error(errorHandler.toErrorDetail(t))) }

    fun observeDepartmentsByIds(departmentIds: String): Flow<Resource<List<Department>>> =
        flow {
            emit(Resource.Loading())
            // Only a null lookup triggers the fetch. A cached empty list is returned as is. A
            // fetched list is stored under the same departmentIds string it was requested with.
            val departments = departmentSessionManager.departmentsFor(departmentIds) ?: departmentApi
                .fetchDepartmentsByIds(departmentIds)
                .data
                .map(departmentMapper::toDomain)
                .also { departmentSessionManager.putDepartmentsFor(departmentIds, it) }
            emit(Resource.Success(departments))
        }.catch { t -> emit(Resource.Error(errorHandler.toErrorDetail(t))) }
}
