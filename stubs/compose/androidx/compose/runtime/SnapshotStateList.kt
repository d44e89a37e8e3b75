// Stand-in for Jetpack Compose's runtime (androidx.compose.runtime), which can't run here: observable lists.
@file:JvmName("SnapshotStateKt")
@file:JvmMultifileClass
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.SnapshotStateList

fun <T> mutableStateListOf(): SnapshotStateList<T> = SnapshotStateList()
fun <T> mutableStateListOf(vararg elements: T): SnapshotStateList<T> = SnapshotStateList<T>().apply { addAll(elements) }
fun <T> Collection<T>.toMutableStateList(): SnapshotStateList<T> = SnapshotStateList<T>().apply { addAll(this@toMutableStateList) }

// release-build names
fun <T> f(): SnapshotStateList<T> = mutableStateListOf()
fun <T> g(elements: Array<T>): SnapshotStateList<T> = mutableStateListOf(*elements)
fun <T> q(elements: Collection<T>): SnapshotStateList<T> = elements.toMutableStateList()
