/*
 * UserCache holds one timestamped department list, and an extension pair on it keys other lists by
 * an id string in a private map. isActive compares the save time with the current time. The
 * starting entry has timestamp 0, so it reads as stale until save runs.
 */
package session

import ca.zalvorio.makeshift.common.model.domain.Cache
import ca.zalvorio.makeshift.common.model.domain.Department

/**
 * The signed-in user's departments, kept for the session. They count as current for 15 minutes
 * after they were saved, like the dashboard's other caches.
 */
object UserCache {
    private var cache = Cache<List<Department>>(emptyList(), 0L)

    fun read(): List<Department> = cache.item

    /**
     * The window is 15 * 60 * 1000 = 900000 ms, so a list saved at time s stays current through s
     * + 900000 inclusive.
     */
    fun isActive(): Boolean = System.currentTimeMillis() - cache.timestamp <= 15 * 60 * 1000

    fun save(departments: List<Department>) {
        cache = Cache(departments, System.currentTimeMillis())
    }

    /**
     * Setting the timestamp back to 0 makes isActive false again. The per-id map below is left as
     * it is.
     */
    fun clear() {
        cache = Cache(emptyList(), 0L)
    }
}

/**
 * Departments looked up by a list of ids (the people working on a day), kept per id list for the
 * session.
 */
private val departmentsByIds = HashMap<String, List<Department>>()

fun UserCache.departmentsFor(departmentIds: String): List<Department>? = departmentsByIds[departmentIds]

fun UserCache.putDepartmentsFor(departmentIds: String, departments: List<Department>) {
    departmentsByIds[departmentIds] = departments
}
