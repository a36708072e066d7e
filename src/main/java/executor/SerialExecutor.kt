package executor

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs queued tasks one at a time on [delegate]; workerState 1 = idle, 4 = draining. */
class SerialExecutor(@JvmField val delegate: Executor) {
    @JvmField
    val queue = ArrayDeque<Runnable>()
    @JvmField
    var workerState = 1
    @JvmField
    var runCount = 0L
}
