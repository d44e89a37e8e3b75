// Stand-in for Jetpack Compose's animation (androidx.compose.animation), which can't run here.
package androidx.compose.animation

interface AnimatedVisibilityScope
