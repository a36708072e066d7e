/*
 * CameraExecutor forwards each command to its delegate. Frames.current returns a new executor that
 * runs each command at once on the calling thread.
 */
package concurrent

import java.util.concurrent.Executor

/** The executor camera callbacks run on. */
class CameraExecutor(@JvmField val delegate: Executor) : Executor {
    override fun execute(command: Runnable) = delegate.execute(command)
}

/** The executor frames are delivered on. */
object Frames {
    @JvmStatic
    fun current(): Executor = Executor { it.run() }
}
