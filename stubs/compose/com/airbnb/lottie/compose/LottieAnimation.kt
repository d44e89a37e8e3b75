// Stand-in for Lottie Compose's LottieAnimation (com.airbnb.lottie.compose), which can't run here: records the animation.
@file:JvmName("LottieAnimationKt")
package com.airbnb.lottie.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.standin.UiNode
import androidx.compose.runtime.standin.uiRecorder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.LottieComposition

/** Java: b(composition, modifier, isPlaying, restartOnPlay, clipSpec, speed, iterations, outlineMasksAndMattes, applyOpacityToLayers,
 *  enableMergePaths, renderMode, maintainOriginalImageBounds, dynamicProperties, alignment, contentScale, clipToCompositionBounds,
 *  composer, changed, changed1, default) */
fun b(composition: LottieComposition?, modifier: Modifier?, isPlaying: Boolean, restartOnPlay: Boolean, clipSpec: Any?, speed: Float,
      iterations: Int, outlineMasksAndMattes: Boolean, applyOpacityToLayers: Boolean, enableMergePaths: Boolean, renderMode: Any?,
      maintainOriginalImageBounds: Boolean, dynamicProperties: Any?, alignment: Alignment?, contentScale: ContentScale?,
      clipToCompositionBounds: Boolean, composer: Composer, changed: Int, changed1: Int, default: Int) =
    composer.uiRecorder().leaf(UiNode("LottieAnimation", modifier = modifier).also { it.contentDescription = composition?.name })
