// Stand-in for Jetpack Compose's content scales (androidx.compose.ui.layout), which can't run here: scales are only named.
package androidx.compose.ui.layout

import androidx.compose.runtime.Immutable

@Immutable
interface ContentScale {
    companion object {
        /**
         * Every scale is fixed at 1, whereas in Compose only None is, and the others fit to
         * bounds.
         */
        val Fit: ContentScale = FixedScale(1f)
        val Crop: ContentScale = FixedScale(1f)
        val FillWidth: ContentScale = FixedScale(1f)
        val FillHeight: ContentScale = FixedScale(1f)
        val FillBounds: ContentScale = FixedScale(1f)
        val Inside: ContentScale = FixedScale(1f)
        val None: FixedScale = FixedScale(1f)
        // release-build name
        fun a(): ContentScale = Crop
    }
}

@Immutable
class FixedScale(val value: Float) : ContentScale
