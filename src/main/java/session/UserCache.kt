package session

import ca.zalvorio.makeshift.common.model.domain.Department

/**
 * The signed-in user's departments, kept in memory for the schedule: the full list and the
 * lists fetched for a given id string. Cleared at log out (AppSettings.resetSingletons).
 */
object UserCache {
    private var departments: List<Department>? = null
    private val departmentsByIds = HashMap<String, List<Department>>()

    fun readDepartments(): List<Department> = departments.orEmpty()

    fun hasDepartments(): Boolean = departments != null

    fun writeDepartments(list: List<Department>) {
        departments = list
    }

    fun departmentsFor(departmentIds: String): List<Department>? = departmentsByIds[departmentIds]

    fun putDepartmentsFor(departmentIds: String, list: List<Department>) {
        departmentsByIds[departmentIds] = list
    }

    fun clear() {
        departments = null
        departmentsByIds.clear()
    }
}
