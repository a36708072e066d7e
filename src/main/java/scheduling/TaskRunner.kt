/*
 * Keeps pending tasks in a deque next to a cached thread pool. awaitTaskToRun removes and returns
 * the head task, or null when the deque is empty. runTask runs the body on the calling thread.
 */
package scheduling

import java.util.ArrayDeque
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Logger

/** Task queue worker: tasks wait in [tasks] and run on the backend's pool. */
class TaskRunner {
    class Task(@JvmField val queue: Any?, @JvmField val body: Runnable)

    class Backend {
        @JvmField
        val executor: Any = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue())
    }

    @JvmField
    val logger: Logger = Logger.getLogger(TaskRunner::class.java.name)
    @JvmField
    val backend = Backend()
    @JvmField
    val tasks = ArrayDeque<Task>()

    fun awaitTaskToRun(): Task? = tasks.poll()

    companion object {
        @JvmStatic
        fun runTask(runner: TaskRunner, task: Task) {
            task.body.run()
        }
    }
}
