/*
 * Turns each Unit emitted to this flow collector into one call of the wrapped callback.
 */
package authentication.screen

import kotlinx.coroutines.flow.FlowCollector

private class InvokeCallbackAdapter(private val callback: () -> Unit) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        callback()
    }
}
