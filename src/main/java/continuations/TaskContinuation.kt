/*
 * Joins the id and token tasks for a Tasks continuation chain.
 */
package continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Continues once the id and token tasks are both done; fails with the first error, else hands the id on. */
class TaskContinuation(
    @JvmField val owner: Any?,
    @JvmField val idTask: Task<*>,
    @JvmField val tokenTask: Task<*>,
    @JvmField val kind: Int
) : Continuation<List<Task<*>>, Task<Any?>> {
    /**
     * The combined task's own result is not consulted. An idTask error takes precedence over a
     * tokenTask error, and with neither failing the id task's result is wrapped. Both tasks must
     * be complete, since result throws on an unfinished task.
     */
    override fun then(task: Task<List<Task<*>>>): Task<Any?> {
        idTask.exception?.let { return Tasks.forException(it) }
        tokenTask.exception?.let { return Tasks.forException(it) }
        return Tasks.forResult(idTask.result)
    }
}
