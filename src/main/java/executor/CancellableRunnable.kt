package executor

import java.util.concurrent.atomic.AtomicReference

/** A runnable that runs its inner runnable at most once; clearing [runnable] cancels it. */
class CancellableRunnable(task: Runnable?) : Runnable {
    @JvmField
    val runnable = AtomicReference(task)

    override fun run() {
        runnable.getAndSet(null)?.run()
    }
}
