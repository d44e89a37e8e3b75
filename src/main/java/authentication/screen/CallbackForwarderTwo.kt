/*
 * Wraps a no-argument callback as a function object that calls it once per invoke.
 */
package authentication.screen

private class CallbackForwarderTwo(private val callback: () -> Unit) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
