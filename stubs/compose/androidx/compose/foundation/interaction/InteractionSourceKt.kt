// Stand-in for Jetpack Compose Foundation (androidx.compose.foundation.interaction), which can't run here: release-build name.
@file:JvmName("InteractionSourceKt")
package androidx.compose.foundation.interaction

fun a(): MutableInteractionSource = MutableInteractionSource()
