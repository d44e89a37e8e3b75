/*
 * Converts one remote department into a domain Department. Its string id is parsed to an int, and
 * the name and the location's name are taken from its attributes.
 */
package app.schedule.mapper;

import ca.zalvorio.makeshift.common.model.domain.Department;
import ca.zalvorio.makeshift.schedule.model.remote.ScheduleDepartmentsApiResponse;

public final class DepartmentMapper {

  public Department toDomain(ScheduleDepartmentsApiResponse.RemoteDepartment input) {
    return new Department(
      Integer.parseInt(input.getId()),
       input.getAttributes().getName(),
         input.getAttributes().getLocation().getName()
    );
  }
}
