// Stand-in for Jetpack Compose's runtime (androidx.compose.runtime), which can't run here: node updates of inlined layouts.
package androidx.compose.runtime

/** Java sees Updater as the composer it wraps: Updater.constructorImpl(composer), Updater.setImpl(composer, value, setter) */
class Updater private constructor() {
    companion object {
        @JvmStatic fun constructorImpl(composer: Composer): Composer = composer
        @JvmStatic @JvmName("constructor") fun constructorJava(composer: Composer): Composer = composer
        /** the recorded tree is built afresh each pass, so every value is set on its node */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun <V> setImpl(composer: Composer, value: V, block: Function2<*, V, Unit>) = composer.apply(value, block as Any?.(V) -> Unit)
        // release-build and other compiled names
        @JvmStatic fun a(composer: Composer): Composer = composer
        @JvmStatic fun create(composer: Composer): Composer = composer
        @JvmStatic fun m3426constructorimpl(composer: Composer): Composer = composer
        @JvmStatic fun <V> c(composer: Composer, value: V, block: Function2<*, V, Unit>) = setImpl(composer, value, block)
        /**
         * The setter always runs here, whereas Compose's set skips it unless inserting or the
         * value changed.
         */
        @JvmStatic fun <V> set(composer: Composer, value: V, block: Function2<*, V, Unit>) = setImpl(composer, value, block)
        @JvmStatic fun <V> m3433setimpl(composer: Composer, value: V, block: Function2<*, V, Unit>) = setImpl(composer, value, block)
    }
}
