/*
 * Pairs one item of any type with a Long timestamp; data class equality compares both fields.
 */
package ca.zalvorio.makeshift.common.model.domain

data class Cache<T>(
    val item: T,
    val timestamp: Long
)
