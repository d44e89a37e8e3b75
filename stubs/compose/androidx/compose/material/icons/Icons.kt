// Stand-in for Jetpack Compose's material icons (androidx.compose.material.icons), which can't run here: each icon is named.
package androidx.compose.material.icons

object Icons {
    object Filled { @JvmField val a = this }
    object AutoMirrored {
        object Filled { @JvmField val a = this }
        val Default get() = Filled
    }
    val Default get() = Filled
}
