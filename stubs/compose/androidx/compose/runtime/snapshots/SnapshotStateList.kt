// Stand-in for Jetpack Compose's SnapshotStateList (androidx.compose.runtime.snapshots), which can't run here:
// reads are recorded and writes mark the composition for another pass.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Stable
import androidx.compose.runtime.standin.StateTracking

/**
 * One shared ArrayList backs the list, so writes are not isolated per snapshot as they are in
 * Compose.
 */
@Stable
class SnapshotStateList<T> private constructor(private val list: ArrayList<T>) : AbstractMutableList<T>(), RandomAccess {
    constructor() : this(ArrayList())
    override val size: Int get() = list.size.also { StateTracking.read(this) }
    override fun get(index: Int): T = list[index].also { StateTracking.read(this) }
    override fun set(index: Int, element: T): T = list.set(index, element).also { StateTracking.write(this) }
    override fun add(index: Int, element: T) = list.add(index, element).also { StateTracking.write(this) }
    override fun removeAt(index: Int): T = list.removeAt(index).also { StateTracking.write(this) }
}
