/*
 * Pairs a Compose snapshot list of items with a separate total count.
 */
package ca.zalvorio.makeshift.schedule.model.domain

import androidx.compose.runtime.snapshots.SnapshotStateList

data class Page<T>(
    val list: SnapshotStateList<T>,
    val total: Int
)
