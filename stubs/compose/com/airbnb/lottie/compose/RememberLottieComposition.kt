// Stand-in for Lottie Compose (com.airbnb.lottie.compose), which needs the real Compose and can't run here.
@file:JvmName("RememberLottieCompositionKt")
package com.airbnb.lottie.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.platform.LocalContext
import com.airbnb.lottie.LottieComposition

/** Java: r(spec, imageAssetsFolder, fontAssetsFolder, fontFileExtension, cacheKey, onRetry, composer, changed, default) */
fun r(spec: Any, imageAssetsFolder: String?, fontAssetsFolder: String?, fontFileExtension: String?, cacheKey: String?, onRetry: Any?,
      composer: Composer, changed: Int, default: Int): LottieCompositionResult {
    val context = composer.consume(LocalContext)
    // The library loads asynchronously, starts with a null value and can fail; this result holds a
    // composition at once.
    return composer.cache(composer.changed(spec)) {
        val name = (spec as? LottieCompositionSpec.RawRes)?.let { runCatching { context.resources.getResourceEntryName(it.resId) }.getOrDefault("#${it.resId}") }
        object : LottieCompositionResult { override val value = LottieComposition(name ?: spec.toString()) }
    }
}
