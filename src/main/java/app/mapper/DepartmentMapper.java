/*
 * Builds a Department from a remote department: it parses the string id with Integer.parseInt,
 * which throws for non-numeric ids, and takes the name and the nested location's name.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import ca.zalvorio.makeshift.common.model.domain.Department;
import ca.zalvorio.makeshift.dashboard.data.remote.DepartmentsApiResponse;

public final class DepartmentMapper {

    public Department toDepartment(DepartmentsApiResponse.RemoteDepartment input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return new Department(
                Integer.parseInt(input.getId()),
                input.getAttributes().getName(),
                input.getAttributes().getLocation().getName());
    }
}
