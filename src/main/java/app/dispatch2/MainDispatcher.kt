/*
 * Builds handlers for a looper and wraps them in HandlerContext. dispatcher is built once from an
 * async handler on the main looper, and it is null if building it throws.
 */
package app.dispatch2

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object  MainDispatcher {
    @Volatile
    private var choreographer: Choreographer? = null

    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            // Calls the static createAsync through reflection, so null is passed as the receiver.
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            Handler(looper)
        }
    }

    fun createDispatcher(handler: Handler, name: String?): HandlerDispatcher =
        HandlerContext(handler, name)

    val dispatcher: HandlerDispatcher? = runCatching {
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()
}
