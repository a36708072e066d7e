/*
 * Called when a task that yields a list of tasks completes. It first clears isConnecting if owner
 * is a RemoteConfigFetcher. It then returns fetchTask's result on success and null otherwise, so a
 * failure reaches the next step as null rather than as an exception.
 */
package callbacks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** Ends a fetch: clears the owner's connecting state and hands on the fetch task's result. */
class ContinuationTask(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val fetchTask: Task<*>) : Continuation<List<Task<*>>, Any?> {
    override fun then(task: Task<List<Task<*>>>): Any? {
        (owner as? config.RemoteConfigFetcher)?.isConnecting = false
        return if (fetchTask.isSuccessful) fetchTask.result else null
    }
}
