// Stand-in for Lottie (com.airbnb.lottie), which isn't served here: a composition only names its raw resource.
package com.airbnb.lottie

/**
 * The library's composition holds parsed animation data; this one keeps only a name.
 */
class LottieComposition(val name: String) {
    override fun toString() = "LottieComposition($name)"
}
