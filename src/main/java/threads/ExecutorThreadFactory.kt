package threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Named worker threads. */
class ExecutorThreadFactory(@JvmField val prefix: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable) = Thread(r, "$prefix-${count.incrementAndGet()}")
}
