// Stand-in for Jetpack Compose's rememberSaveable (androidx.compose.runtime.saveable), which can't run here: values are
// remembered (nothing outlives the activity here).
@file:JvmName("RememberSaveableKt")
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.remember

interface Saver<Original, Saveable : Any>

@Composable
fun <T : Any> rememberSaveable(vararg inputs: Any?, init: () -> T): T = remember(*inputs) { init() }

/** Java: rememberSaveable(inputs, saver, key, init, composer, changed, default) */
@JvmName("rememberSaveable")
fun rememberSaveableJava(inputs: Array<Any?>, saver: Saver<*, *>?, key: String?, init: Function0<Any?>, composer: Composer, changed: Int, default: Int): Any? {
    var invalid = false
    for (input in inputs) invalid = invalid or composer.changed(input)
    // Saver and key are ignored, so nothing reaches a saved-state registry as it would in Compose.
    return composer.cache(invalid) { init() }
}

/** Java: rememberSaveable, release-build name */
fun c(inputs: Array<Any?>, saver: Saver<*, *>?, key: String?, init: Function0<Any?>, composer: Composer, changed: Int, default: Int): Any? =
    rememberSaveableJava(inputs, saver, key, init, composer, changed, default)
