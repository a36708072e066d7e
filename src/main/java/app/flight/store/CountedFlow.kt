/*
 * Serialises suspend blocks with a coroutine Mutex and keeps a thread-safe count. withLock
 * suspends until the mutex is free, while withLockAndValue never waits. The counter is an
 * AtomicInteger outside the mutex, so increment and getCount need no lock.
 */
package app.flight.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicInteger

class CountedFlow(
    flow: String
) : CountedFlowContract {

    private val mutex = Mutex()
    private val counter = AtomicInteger(0);
    private val flow: Flow<Any?> = kotlinx.coroutines.flow.flow { }
    private val flowData: Flow<Any?>
        get() {
            return this.flow
        }

    override suspend fun withLock(block: suspend () -> Any): Any {
        return mutex.withLock {
            block.invoke()
        }
    }

    // Runs the block whether or not the lock could be taken; it is told which case applies
    override suspend fun withLockAndValue(block: suspend (isLocked: Boolean) -> Any): Any {
        // tryLock fails at once when the mutex is held, and the finally unlocks only a lock taken
        // here.
        val isLocked = mutex.tryLock()
        try {
            return block(isLocked)
        } finally {
            if (isLocked) {
                mutex.unlock()
            }
        }
    }

    override suspend fun increment(): Int {
        return counter.incrementAndGet()
    }

    override suspend fun getCount(): Int {
        return counter.get();
    }

    override fun getFlow(): Flow<Any?> {
        return flowData
    }
}
