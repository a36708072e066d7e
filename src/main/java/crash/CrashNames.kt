/*
 * Models crash handling. A controller owns an executors holder whose worker pairs a single-thread
 * executor with a lock and a tail task. UncaughtExceptionTask adds its error to the controller's
 * handled list under the controller's monitor. TabTitleProvider runs that task after a previous
 * one, however the previous one ended. TaskAwaiter blocks on a task for up to four seconds.
 */
package crash

import chip.ChipBinding
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** A worker that runs chained tasks in order. */
class Worker(@JvmField val executor: Executor) {
    @JvmField
    val lock = Any()
    /**
     * Starts already completed with null, so anything continued from it need not wait.
     */
    @JvmField
    var tail: Task<Any?> = Tasks.forResult(null)
}

/** The crash reporter's executors. */
class CrashExecutors {
    @JvmField
    val defaultWorker = Worker(Executors.newSingleThreadExecutor())
}

/** Handles uncaught exceptions on its worker. */
class CrashController {
    @JvmField
    val executors = CrashExecutors()
    @JvmField
    val handled = ArrayList<Throwable>()
}

/** Records one uncaught exception. */
class UncaughtExceptionTask(
    @JvmField val controller: CrashController, @JvmField val timeMillis: Long, @JvmField val error: Throwable,
    @JvmField val thread: Thread, @JvmField val settings: ChipBinding
) {
    fun run(): Task<Any?> {
        // Synchronizing on the controller guards the plain ArrayList when tasks run on more than
        // one thread.
        synchronized(controller) { controller.handled.add(error) }
        return Tasks.forResult(null)
    }
}

/** Chains the task after the previous one, whatever its result. */
class TabTitleProvider(@JvmField val task: UncaughtExceptionTask, @JvmField val kind: Int) : Continuation<Any?, Task<Any?>> {
    /**
     * The previous task's result and failure are ignored; the chain always continues.
     */
    override fun then(previous: Task<Any?>): Task<Any?> = task.run()
}

/** Waits for a task for at most a few seconds. */
object TaskAwaiter {
    @JvmStatic
    fun await(task: Task<*>): Any? = Tasks.await(task, 4L, TimeUnit.SECONDS)
}
