package tasks

import android.view.View
import android.widget.ListView

/** Auto-scroll state of a list while a drag rests near its edge (RunnableDispatcher kind 0). */
class FlingScroller(@JvmField val view: View, @JvmField val recycler: ListView) {
    /** Ramp timing: [interpolate] grows from 0 to 1 over rampUp ms from [startTime]. */
    class RampState {
        @JvmField var startTime = 0L
        @JvmField var finishTime = -1L
        @JvmField var lastTime = 0L
        @JvmField var progress = 0f
        @JvmField var duration = 500L
        @JvmField var rampUp = 500L
        @JvmField var scale = 1f

        fun interpolate(now: Long): Float =
            if (now < startTime) 0f else ((now - startTime).toFloat() / rampUp).coerceAtMost(1f)
    }

    @JvmField var isRunning = false
    @JvmField var firstFrame = true
    @JvmField var needsTouchCancel = true
    @JvmField val state = RampState()

    /** True while the list can still scroll on. */
    fun advance(): Boolean = recycler.canScrollList(if (state.scale < 0f) -1 else 1)
}
