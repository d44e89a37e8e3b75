/*
 * Models a list of departments, each with an id plus attributes giving its name and its location's
 * name.
 */
package ca.zalvorio.makeshift.schedule.model.remote

data class ScheduleDepartmentsApiResponse(val data: ArrayList<RemoteDepartment>) {
    data class RemoteDepartment(val id: String, val attributes: DepartmentAttribute)
    data class DepartmentAttribute(val name: String, val location: DepartmentLocation)
    data class DepartmentLocation(val name: String)
}
