/*
 * Wraps a no-argument callback as a function object that calls it on each invoke.
 */
package authentication.screen

private class CallbackForwarderOne(private val callback: () -> Unit) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
