package executor

import java.util.logging.Logger

/** Log lines of the task runner: task, queue and what happened. */
object ExecutorTrace {
    @JvmStatic
    fun log(logger: Logger, task: Any?, queue: Any?, message: String) {
        logger.fine("$queue $message: $task")
    }

    @JvmStatic
    fun formatDuration(nanos: Long): String = "${nanos / 1_000_000L} ms"
}
