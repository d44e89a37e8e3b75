/*
 * Emits a loading state, then a department list that comes from the user cache when that cache is
 * active and non-empty, or otherwise from the API with onShift = true, mapped through the mapper,
 * saved to the cache and emitted. Any exception upstream is caught and emitted as an error built
 * by the error handler. The private helpers only forward to the cache.
 */
package app.dashboard.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import errors.ErrorHandler
import session.UserCache
import app.core.Resource
import ca.zalvorio.makeshift.common.model.domain.Department
import app.mapper.DepartmentMapper
import api.DepartmentApi

class DepartmentRepository(
    private val departmentApi: DepartmentApi,
    private val departmentSessionManager: UserCache,
    private val errorHandler: ErrorHandler,
    private val departmentMapper: DepartmentMapper
) {

    fun fetchDepartments(): Flow<Resource<List<Department>>> = flow {

        emit(Resource.Loading())

        val storedDepartments = readDepartments()

        // Serve the stored departments while the session is still active
        if (hasActiveSession() && storedDepartments.isNotEmpty()) {
            emit(Resource.Success(storedDepartments))
            // Ending the flow here means the API request below never runs while cached departments
            // are served.
            return@flow
        }

        // Clearing runs before the request, so it happens even when the API call below throws.
        clearSessionState()
        val response = departmentApi.getDepartments(onShift = true)
        val departments = response.data.map(departmentMapper::toDepartment)
        // Saving before emitting lets later calls return this list from the cache while it stays
        // active.
        saveDepartments(departments)
        emit(Resource.Success(departments))
    }.catch { throwable ->
        emit(Resource.Error(errorHandler.toErrorDetail(throwable)))
    }

    private fun clearSessionState() {
        departmentSessionManager.clear()
    }

    private fun readDepartments() = departmentSessionManager.read()

    private fun hasActiveSession() = departmentSessionManager.isActive()

    private fun saveDepartments(departments: List<Department>) {
        departmentSessionManager.save(departments)
    }
}
