/*
 * One suspending Retrofit call fetches departments, sending onShift as a boolean department filter
 * query.
 */
package api

import ca.zalvorio.makeshift.dashboard.data.remote.DepartmentsApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The departments the signed-in user works in; the dashboard shows nothing else until they arrive.
 */
interface DepartmentApi {
    @GET("/api/public/v3/departments")
    suspend fun getDepartments(
        @Query("filter[department][on_shift]") onShift: Boolean
    ): DepartmentsApiResponse
}
