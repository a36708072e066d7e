/*
 * Holds breadcrumb and crash-report state. BreadcrumbCore keeps its creation time, a single-thread
 * worker and a list of lines. LogBreadcrumbTask appends one line prefixed by its elapsed value
 * while holding the list's lock. CrashReportController bundles a report manager that counts
 * sendReports calls, its own single-thread executor, a completion source and a sending flag that
 * beginSending sets.
 */
package crashlytics

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Breadcrumb log: where lines go and when logging started. */
class BreadcrumbCore {
    class Workers {
        @JvmField
        val common: ExecutorService = Executors.newSingleThreadExecutor()
    }

    @JvmField
    val startTime = System.currentTimeMillis()
    @JvmField
    val workers = Workers()
    @JvmField
    val lines = ArrayList<String>()
}

/** Receives analytics events as breadcrumbs. */
class BreadcrumbReceiver(@JvmField val core: BreadcrumbCore = BreadcrumbCore())

/** Adds one breadcrumb line with its time. */
class LogBreadcrumbTask(@JvmField val core: BreadcrumbCore, @JvmField val elapsed: Long, @JvmField val line: String, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // For example, elapsed 1500 with the line "start" stores "1500 start". Locking the list
        // keeps concurrent appends from corrupting it.
        synchronized(core.lines) { core.lines.add("$elapsed $line") }
    }
}

/** Sends cached crash reports. */
class CrashReportController {
    class ReportManager {
        @JvmField
        var sent = 0

        fun sendReports(executor: Executor, settings: Any?) {
            sent++
        }
    }

    class TaskExecutors {
        @JvmField
        val executor: Executor = Executors.newSingleThreadExecutor()
    }

    @JvmField
    val reportManager = ReportManager()
    @JvmField
    val taskExecutors = TaskExecutors()
    /**
     * Nothing shown here completes it, so its task stays pending until some other code sets a
     * result.
     */
    @JvmField
    val sendingComplete = TaskCompletionSource<Void?>()
    @JvmField
    var sending = false

    companion object {
        @JvmStatic
        fun beginSending(controller: CrashReportController) {
            controller.sending = true
        }
    }
}
