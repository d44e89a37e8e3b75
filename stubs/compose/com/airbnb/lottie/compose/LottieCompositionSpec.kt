// Stand-in for Lottie Compose (com.airbnb.lottie.compose), which needs the real Compose and can't run here.
package com.airbnb.lottie.compose

import androidx.compose.runtime.State
import com.airbnb.lottie.LottieComposition

sealed interface LottieCompositionSpec {
    @JvmInline
    value class RawRes(val resId: Int) : LottieCompositionSpec {
        companion object {
            // Java callers: RawRes.b(res) = constructor-impl, RawRes.a(res) = box-impl
            @JvmStatic fun b(resId: Int): Int = resId
            @JvmStatic fun a(resId: Int): Any = RawRes(resId)
        }
    }
}

/** loaded at once: the composition names its resource */
interface LottieCompositionResult : State<LottieComposition?>
