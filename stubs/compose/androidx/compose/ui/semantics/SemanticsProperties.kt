// Stand-in for Jetpack Compose's semantics roles (androidx.compose.ui.semantics), which can't run here: a role is its number.
package androidx.compose.ui.semantics

import androidx.compose.runtime.Immutable

/**
 * Only Button exists here, unlike Compose, which defines more roles.
 */
@Immutable
@JvmInline
value class Role private constructor(private val value: Int) {
    companion object {
        @get:JvmName("getButton") val Button = Role(0)
        /** Java: Role.boxImpl(Role.Companion.getButton()) */
        @JvmStatic @JvmName("boxImpl") fun boxImpl(value: Int): Role? = Role(value)
    }
}
