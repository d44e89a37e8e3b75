// Stand-in for Jetpack Compose's runtime (androidx.compose.runtime), which can't run here: long state.
@file:JvmName("SnapshotLongStateKt")
package androidx.compose.runtime

/**
 * This is not a LongState, whereas in Compose MutableLongState extends LongState.
 */
@Stable
interface MutableLongState : MutableState<Long> {
    var longValue: Long
    override var value: Long
        get() = longValue
        set(value) { longValue = value }
    /** Java: getLongValue / setLongValue, release-build names */
    fun a(): Long = longValue
    fun s(value: Long) { longValue = value }
}

internal class StandInMutableLongState(initial: Long) : MutableLongState {
    private val delegate = StandInMutableState(initial, structuralEqualityPolicy())
    override var longValue: Long
        get() = delegate.value
        set(v) { delegate.value = v }
    override fun component1(): Long = longValue
    override fun component2(): (Long) -> Unit = { longValue = it }
}

fun mutableLongStateOf(value: Long): MutableLongState = StandInMutableLongState(value)

/** Java: mutableLongStateOf(value), release-build name */
fun a(value: Long): MutableLongState = mutableLongStateOf(value)
