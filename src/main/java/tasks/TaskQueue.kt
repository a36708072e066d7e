package tasks

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs queued tasks one after another on [executor]; scheduleNext starts the next one. */
class TaskQueue(@JvmField val executor: Executor) {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    fun execute(task: Runnable) {
        tasks.offer(task)
        if (active == null) scheduleNext()
    }

    @Synchronized
    fun scheduleNext() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
