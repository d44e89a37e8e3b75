/*
 * Retrofit declarations for the departments endpoint, written as Kotlin suspend functions that
 * take a Continuation and return Object. Both methods hit the same path. They differ only in the
 * filter query: a schedulable flag or a single department id.
 */
package app.schedule.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import ca.zalvorio.makeshift.schedule.model.remote.ScheduleDepartmentsApiResponse;

public interface DepartmentsApi {
    @GET("/api/public/v3/departments")
    Object fetchSchedulableDepartments(
            @Query("filter[department][schedulable]")
            boolean schedulable,
            Continuation<? super ScheduleDepartmentsApiResponse> continuation
    );

    @GET("/api/public/v3/departments")
    Object fetchDepartmentById(
            @Query("filter[department][id]")
            String departmentId,
            Continuation<? super ScheduleDepartmentsApiResponse> continuation
    );
}
