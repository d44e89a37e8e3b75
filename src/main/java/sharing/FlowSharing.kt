/*
 * Lets only one collector use a shared value at a time, with an AtomicReference as the holder. A
 * new collector builds its value, installs a slot holding its own job and that value, and cancels
 * and waits for the previous slot's job. It then runs its block. The holder stays null until the
 * first collection, and afterwards whenever no collector is active.
 */
package sharing

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

object FlowSharing {
    /**
     * Pairs the owning coroutine's job with its value, so a newer caller can cancel it.
     */
    private class Slot(val job: Job?, val value: Any?)

    fun create(): AtomicReference<Any?> =
        AtomicReference(null)

    fun currentValue(reference: AtomicReference<Any?>): Any? = (reference.get() as Slot?)?.value

    // Cancels the previously held slot's job, runs block with the new value, then clears the slot
    suspend fun <T, R> collectShared(
        holder: AtomicReference<Any?>,
        initializer: (CoroutineScope) -> T,
        block: suspend (T) -> R,
    ): R = coroutineScope {
        // The job is the one from coroutineScope, so cancelling it stops only this call's block.
        val slot = Slot(coroutineContext.job, initializer(this))
        val previous = holder.getAndSet(slot) as Slot?
        previous?.job?.cancelAndJoin()
        try {
            @Suppress("UNCHECKED_CAST")
            block(slot.value as T)
        } finally {
            // The slot is cleared only if it is still this call's own, so a newer caller's slot
            // stays in place.
            holder.compareAndSet(slot, null)
        }
    }
}
