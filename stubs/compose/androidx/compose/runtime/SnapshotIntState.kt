// Stand-in for Jetpack Compose's runtime (androidx.compose.runtime), which can't run here: int state.
@file:JvmName("SnapshotIntStateKt")
package androidx.compose.runtime

import kotlin.reflect.KProperty

// --- primitive specialisations (subset) ---
@Stable
interface IntState : State<Int> {
    val intValue: Int
    override val value: Int get() = intValue
}

@Stable
interface MutableIntState : IntState, MutableState<Int> {
    override var intValue: Int
    override var value: Int
        get() = intValue
        set(value) { intValue = value }
}

internal class StandInMutableIntState(initial: Int) : MutableIntState {
    private val delegate = StandInMutableState(initial, structuralEqualityPolicy())
    override var intValue: Int
        get() = delegate.value
        set(v) { delegate.value = v }
    override fun component1(): Int = intValue
    override fun component2(): (Int) -> Unit = { intValue = it }
}

fun mutableIntStateOf(value: Int): MutableIntState = StandInMutableIntState(value)

@Suppress("NOTHING_TO_INLINE")
inline operator fun IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue

@Suppress("NOTHING_TO_INLINE")
inline operator fun MutableIntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) {
    this.intValue = value
}

/**
 * This is not a FloatState, whereas in Compose MutableFloatState extends FloatState.
 */
@Stable
interface MutableFloatState : MutableState<Float> {
    var floatValue: Float
    override var value: Float
        get() = floatValue
        set(value) { floatValue = value }
}

internal class StandInMutableFloatState(initial: Float) : MutableFloatState {
    private val delegate = StandInMutableState(initial, structuralEqualityPolicy())
    override var floatValue: Float
        get() = delegate.value
        set(v) { delegate.value = v }
    override fun component1(): Float = floatValue
    override fun component2(): (Float) -> Unit = { floatValue = it }
}

fun mutableFloatStateOf(value: Float): MutableFloatState = StandInMutableFloatState(value)
