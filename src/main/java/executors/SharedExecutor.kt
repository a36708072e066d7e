package executors

import java.util.concurrent.Executor

/** Runs tasks on the calling thread. */
enum class SharedExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
}
