/*
 * An Executor that posts each task to a handler's queue and throws RejectedExecutionException when
 * post returns false, as it does when the looper is quitting.
 */
package app.concurrent

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/** Runs tasks on a handler's thread. */
class HandlerExecutor(@JvmField val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        if (!handler.post(command)) throw RejectedExecutionException("$handler is shutting down")
    }
}
