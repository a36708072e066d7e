/*
 * Bundles many unrelated deferred actions into one Runnable type. The kind code picks a branch in
 * run(), and target is cast to the object that branch works on. Several branches are loops that
 * post this same instance again: fling scrolling, marker blinking, the stall watchdog and the
 * typewriter. Others run once, such as cancelling a future or clearing slots. Kinds 6 and 10 drain
 * work queues until they are empty, and any kind outside 0 to 26 runs the remote config fetch.
 */
package tasks

import compat.DelayedCallbackHolder
import app.flight.coroutines.CockpitPositionUpdater
import logging.Logs
import app.map.AircraftTypes
import dispatchers.DispatcherFactory
import executor.ExecutorTrace
import executor.CancellableRunnable
import executor.SerialExecutor
import resources.ResourceHolder
import sheets.BottomSheetSettler
import scheduling.TaskRunner
import arrays.ListUtils
import playback.StallTracker
import installations.FetchTasks
import drag.PanelController
import app.lifecycle.observer.DeferredTask
import messaging.ConnectionHolder
import messaging.PacketSender
import widget.PopupTextView
import futures.PendingFuture
import coroutines.CoroutineBuilders
import app.flightmap.RouteMarkerCoroutine
import app.flightmap.RouteMarkerAnimator
import app.flightmap.PlaybackMarkerCoroutine
import app.flightmap.PlaybackMarkerAnimator
import config.RemoteConfigFetcher
import continuations.TaskContinuation
import callbacks.ContinuationTask
import references.TrackedReference
import app.flights.ui.TypewriterAnimator
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import com.bytedance.sdk.openadsdk.core.BTZ.ex.tB
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.CockpitFragment
import com.gardarel.flightdetector.ui.PlaybackFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.perf.metrics.AppStartTrace
import binding.ConstraintSimpleBinding
import hearsilent.discreteslider.DiscreteSlider
import java.lang.ref.ReferenceQueue
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Each instance is bound to one branch for its whole life, because kind and target are fixed at
 * construction. Passing a target whose type does not match the kind fails with a
 * ClassCastException when run() casts it.
 */
class RunnableDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Runs queued tasks one after another on the calling thread until the queue is empty. All
     * queue and state changes happen under the queue's lock, but each task runs outside it, so
     * other threads can keep adding tasks while one is running.
     */
    fun drainQueue() {
        val executor = target as SerialExecutor
        var started = false
        var interrupted = false
        try {
            while (true) {
                val task: Runnable = synchronized(executor.queue) {
                    // Only the first pass claims the worker (state 4 = running)
                    if (!started) {
                        // If another worker already holds state 4, this call returns without
                        // running anything and leaves the queue to that worker.
                        if (executor.workerState == 4) return
                        executor.runCount++
                        executor.workerState = 4
                        started = true
                    }
                    // A null poll means the queue is empty. The state goes back to 1 under the
                    // same lock, so an enqueue that happens afterwards finds no running worker and
                    // has to start one.
                    val next = executor.queue.poll() as Runnable?
                    if (next == null) {
                        executor.workerState = 1
                        return
                    }
                    next
                }
                // Thread.interrupted() clears the flag before each task, so an interrupt does not
                // leak into the next task. The flag is remembered here and restored in the finally
                // block.
                interrupted = interrupted or Thread.interrupted()

                try {
                    task.run()
                } catch (t: RuntimeException) {
                    Logs.log("SequentialExecutor", "Exception while executing runnable $task", t)
                }
            }
        } finally {
            // The interrupt is restored only once, after draining ends, whether the loop returned
            // normally or threw.
            if (interrupted) Thread.currentThread().interrupt()
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                // One frame of a fling. A frame that keeps going posts this runnable again with
                // postOnAnimation, and a frame that stops clears isRunning.
                val scroller = target as FlingScroller
                if (scroller.isRunning) {
                    val firstTime = scroller.firstFrame
                    val state = scroller.state
                    // On the first frame the timing is set up: lastTime equals the start time, and
                    // finishTime of -1 means no finish has been requested yet.
                    if (firstTime) {
                        scroller.firstFrame = false
                        val start = AnimationUtils.currentAnimationTimeMillis()
                        state.startTime = start
                        state.finishTime = -1L
                        state.lastTime = start
                        state.progress = 0.5f
                    }

                    // While finishTime is zero or negative the fling has no end time. Once it is
                    // set, frames continue until duration milliseconds past finishTime.
                    if (state.finishTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= state.finishTime + state.duration) {
                        if (scroller.advance()) {
                            // The cancel event is sent at most once per fling, because the flag is
                            // cleared before the event is dispatched.
                            if (scroller.needsTouchCancel) {
                                scroller.needsTouchCancel = false
                                val t = SystemClock.uptimeMillis()
                                val cancel = MotionEvent.obtain(t, t, 3, 0f, 0f, 0)
                                scroller.view.onTouchEvent(cancel)
                                cancel.recycle()
                            }
                            // A lastTime of 0 means start() never ran, so no delta can be computed
                            // and the code throws instead.
                            val dt = if (state.lastTime == 0L) {
                                throw RuntimeException("Cannot compute scroll delta before calling start()")
                            } else {
                                val now = AnimationUtils.currentAnimationTimeMillis()
                                val x = state.interpolate(now)
                                val dtMs = now - state.lastTime
                                state.lastTime = now
                                (dtMs * (x * 4.0f + -4.0f * x * x) * state.scale).toInt()
                            }
                            scroller.recycler.scrollListBy(dt)
                            scroller.view.postOnAnimation(this)
                        } else {
                            scroller.isRunning = false
                        }
                    } else {
                        scroller.isRunning = false
                    }
                }
            }
            1 -> {
                val fragment = target as CockpitFragment
                val scope = fragment.lifecycleScope
                // Runs the cockpit position update as a coroutine in the fragment's lifecycle
                // scope, and hands this runnable to it.
                CoroutineBuilders.launch(scope, DispatcherFactory.dispatcher, CockpitPositionUpdater(fragment, this, null), 2)
            }
            2 -> {
                val fragment = target as PlaybackFragment
                val activity = fragment.activity as MainActivity?
                if (activity == null) return

                val animators = fragment.markerAnimators
                // Only markers whose tag is in helicopterTypes blink.
                val helicopters = animators.filter { ListUtils.contains(AircraftTypes.helicopterTypes, it.marker.tag) }

                // The icon and isPlaying flip for each helicopter marker in turn, using the
                // activity's highlight and normal icons. The loop posts itself again every 150 ms.
                helicopters.forEach {
                    if (!fragment.isPlaying) {
                        it.marker.setIcon(activity.highlightIcon.value as BitmapDescriptor)
                        fragment.isPlaying = true
                    } else {
                        it.marker.setIcon(activity.normalIcon.value as BitmapDescriptor)
                        fragment.isPlaying = false
                    }
                }
                fragment.handler.postDelayed(this, 150L)
            }
            3 -> (target as PanelController).setDragState(0)
            4 -> {
                val task = target as DeferredTask
                task.pending = false
                task.update()
            }
            5 -> {
                val holder = target as DelayedCallbackHolder
                // getAndSet(null) clears the wrapped runnable atomically. Only the call that finds
                // it non-null removes the callback from the handler, so a second cancel does
                // nothing.
                val hasRunnable = (holder.callback as CancellableRunnable).runnable.getAndSet(null) != null
                if (hasRunnable) (holder.handler as Handler).removeCallbacks(holder.callback as CancellableRunnable)
            }
            6 -> {
                val executor = target as SerialExecutor
                try {
                    drainQueue()
                } catch (error: Error) {
                    synchronized(executor.queue) {
                        executor.workerState = 1
                    }
                    throw error
                }
            }
            7 -> (target as PendingFuture).cancel(true)
            8 -> { // clear resource slots
                val holder = target as ResourceHolder
                // Both slots are cleared, second first, so the holder no longer references either
                // resource.
                holder.second = null
                holder.first = null
            }
            9 -> {
                val bottomSheetSettler = target as BottomSheetSettler
                // isPosted is cleared before any other step, so settling can be posted again from
                // this point on.
                bottomSheetSettler.isPosted = false
                val behavior = bottomSheetSettler.behavior as BottomSheetBehavior<*>
                val panel = behavior.O
                // While the panel reports that it is still settling, settling continues toward the
                // same target state.
                if (panel != null && panel.continueSettling()) {
                    bottomSheetSettler.continueSettlingToState(bottomSheetSettler.targetState)
                } else if (behavior.N == 2) {
                    behavior.I(bottomSheetSettler.targetState)
                }
            }
            10 -> {
                val executor = target as TaskRunner
                while (true) {
                    // awaitTaskToRun is called under the runner's lock. A null result means there
                    // is nothing to run, and the loop ends.
                    val task = synchronized(executor) { executor.awaitTaskToRun() } ?: return

                    val logger = executor.logger
                    val queue = task.queue!!
                    // Timing is measured only when FINE logging is enabled. Otherwise startNs
                    // stays at −1 and is never read.
                    val isLoggable = logger.isLoggable(Level.FINE)
                    val startNs: Long
                    if (isLoggable) {
                        startNs = System.nanoTime()
                        ExecutorTrace.log(logger, task, queue, "starting")
                    } else {
                        startNs = -1L
                    }
                    try {
                        TaskRunner.runTask(executor, task)
                    } catch (e: Throwable) {
                        try {
                            synchronized(executor) {
                                (executor.backend.executor as ThreadPoolExecutor).execute(this)
                            }
                            throw e
                        } finally {
                            if (isLoggable) {
                                // The failure is logged in the finally block, so the elapsed time
                                // is recorded even though the exception is rethrown.
                                ExecutorTrace.log(logger, task, queue, "failed a run in ".plus(ExecutorTrace.formatDuration(System.nanoTime() - startNs)))
                            }
                        }
                    }
                    if (isLoggable) {
                        ExecutorTrace.log(logger, task, queue, "finished run in ".plus(ExecutorTrace.formatDuration(System.nanoTime() - startNs)))
                    }
                }
            }
            11 -> (target as DiscreteSlider).i()
            12 -> { // tB watchdog run
                val player = target as tB
                // Without a media player the branch returns without posting again, which ends the
                // watchdog loop.
                if (StallTracker.getMediaPlayer(player) == null) return
                val position = player.Ry()
                // A lastPosition of Long.MIN_VALUE marks that there is no earlier sample, so the
                // stall check is skipped on that pass.
                if (position > 0L && player.ba() && StallTracker.getLastPosition(player) != Long.MIN_VALUE) {
                    try {
                        if (StallTracker.getLastPosition(player) == position) {
                            // stallDuration grows by one check interval on each pass where the
                            // position has not changed. With a 200 ms interval the values go 0,
                            // 200, 400, so the third unchanged pass is the first one that reaches
                            // 400 and raises buffering.
                            if (!StallTracker.isBuffering(player) && StallTracker.getStallDuration(player) >= 400L) {
                                StallTracker.notifyInfo(player, 701, 800)
                                StallTracker.setBuffering(player, true)
                            }
                            StallTracker.setStallDuration(player, StallTracker.getStallDuration(player) + StallTracker.getCheckInterval(player))
                        } else {
                            // When the position moves after a stall, the stall time is added to
                            // bufferTime and the end of buffering is reported. After that the
                            // stall counters are reset.
                            if (StallTracker.isBuffering(player)) {
                                StallTracker.setBufferTime(player, StallTracker.getBufferTime(player) + StallTracker.getStallDuration(player))
                                StallTracker.notifyInfo(player, 702, 800)
                                StallTracker.getBufferTime(player)
                                StallTracker.onBufferEnd(player)
                            }
                            StallTracker.setStallDuration(player, 0L)
                            StallTracker.setBuffering(player, false)
                        }
                    } catch (t: Throwable) {
                        t.message
                    }
                }
                if (player.si() > 0L) {
                    // Progress is reported only when the position differs from the last sample,
                    // and the sample is then updated.
                    if (StallTracker.getLastPosition(player) != position) StallTracker.notifyProgress(player, position, player.si())
                    StallTracker.setLastPosition(player, position)
                }
                // The watchdog posts itself again after each check interval until ZYk() returns
                // true. At that point it sends one final progress report and stops.
                if (!player.ZYk()) {
                    StallTracker.getHandler(player)?.postDelayed(this, StallTracker.getCheckInterval(player))
                } else {
                    StallTracker.notifyProgress(player, player.si(), player.si())
                }
            }
            13 -> {
                val viewPager = target as androidx.viewpager.widget.k
                viewPager.setScrollState(0)
                viewPager.populate()
            }
            14 -> {
                val manager = target as com.bumptech.glide.l
                val lifecycle = manager.c
                lifecycle.c(manager)
            }
            15 -> {
                val view = target as MediaView
                // The media view's API is rebuilt: existing children and the old component API are
                // dropped, a new API is created from the constructor's context, and it is attached
                // before it is initialized.
                view.removeAllViews()
                view.mAdComponentViewApi = null
                val factory = DynamicLoaderFactory.makeLoader(view.mConstructorParams.getContext())
                view.mMediaViewApi = factory.createMediaViewApi()
                view.attachAdComponentViewApi(view.mMediaViewApi)
                view.mMediaViewApi.initialize(view.mConstructorParams, view)
            }
            16 -> {
                val activity = target as ComponentActivity
                // Calls onBackPressed, but swallows exactly two known exception messages. Any
                // other IllegalStateException or NullPointerException is rethrown.
                try {
                    activity.onBackPressed()
                } catch (e: IllegalStateException) {
                    if (!TextUtils.equals(e.message, "Can not perform this action after onSaveInstanceState")) {
                        throw e
                    }
                } catch (e: NullPointerException) {
                    if (!TextUtils.equals(e.message, "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e
                    }
                }
            }
            17 -> {
                val iconView = (target as TextInputLayout).c.g
                iconView.performClick()
                iconView.jumpDrawablesToCurrentState()
            }
            18 -> {
                val animator = target as TypewriterAnimator
                val index = animator.index
                val length = animator.text.length
                val handler = animator.handler
                // index runs from 0 to length inclusive, which gives length + 1 typing steps at 30
                // ms each. For "abc" the view shows "_", "a_", "ab_" and then "abc_".
                if (index <= length) {
                    val substring = animator.text.subSequence(0, animator.index).toString()
                    animator.textView?.setText("${substring}_")
                    animator.index++
                    handler.postDelayed(this, 30L)
                    (animator.viewModel.typingState.value as MutableLiveData<Boolean>).value = true
                } else {
                    // After typing ends, a cursorBlink of 0 finishes the animation right away. Any
                    // other value toggles the trailing underscore every 300 ms without end.
                    if (animator.cursorBlink == 0) {
                        TypewriterAnimator.finish(animator)
                    } else {
                        try {
                            // After typing ends, index is length + 1, so index − 1 equals the
                            // length and the full text is shown.
                            val text = if (animator.index - 1 <= animator.text.length) animator.text.subSequence(0, animator.index - 1).toString()
                            else animator.text
                            if (!animator.cursorShown) {
                                animator.textView?.setText("${text}_")
                                animator.cursorShown = true
                            } else {
                                animator.cursorShown = false
                                animator.textView?.setText(text)
                            }
                        } catch (e: Exception) {
                        }
                        handler.postDelayed(this, 300L)
                    }
                }
            }
            19 -> {
                val sender = target as PacketSender
                val writer = sender.writer
                // The writer's state is reset before the shared packet from ConnectionHolder is
                // written and sent.
                writer.setState(0)
                val packet = ConnectionHolder.packet
                writer.write(24, 6, packet)
                sender.send(packet)
            }
            20 -> {
                val trace = target as AppStartTrace
                if (trace.i == null) trace.r = true
            }
            21 -> {
                val textView = target as PopupTextView
                // The pending callback is cleared first, so drawableStateChanged runs with no
                // callback still recorded as pending.
                textView.pendingCallback = null
                textView.drawableStateChanged()
            }
            22 -> {
                val view = target as SearchAutoComplete
                if (view.f) {
                    val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.showSoftInput(view, 0)
                    view.f = false
                }
            }
            23 -> (target as Toolbar).a_4?.t?.showOverflowMenu()
            24 -> {
                val binding = target as ConstraintSimpleBinding
                // remove() blocks until a reference is cleared; an interrupt restores the flag and
                // ends this branch.
                while (true) {
                    try {
                        while (true) {
                            // Every reference that arrives on the queue must be a
                            // TrackedReference, because each one is cast before it is passed to
                            // onReferenceCleared.
                            binding.onReferenceCleared((binding.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            25 -> {
                val animator = target as RouteMarkerAnimator
                val scope = animator.fragment.lifecycleScope
                // Runs the route marker animation as a coroutine in its fragment's lifecycle
                // scope, and hands this runnable to it.
                CoroutineBuilders.launch(scope, DispatcherFactory.dispatcher, RouteMarkerCoroutine(animator, this, null), 2)
            }
            26 -> {
                val animator = target as PlaybackMarkerAnimator
                // The playback coroutine starts only while the marker's current position is still
                // among the fragment's positions.
                if (animator.fragment.positions.contains(animator.marker.position)) {
                    val scope = animator.fragment.lifecycleScope
                    CoroutineBuilders.launch(scope, DispatcherFactory.dispatcher, PlaybackMarkerCoroutine(animator, this, null), 2)
                }
            }
            else -> {
                // Handles every kind outside 0 to 26, including negative values.
                val fetcher = target as RemoteConfigFetcher
                var shouldFetch: Boolean
                synchronized(fetcher) {
                    // canConnect and the setting of isConnecting happen under one lock, so two
                    // threads cannot both pass this check before isConnecting is set.
                    shouldFetch = fetcher.canConnect()
                    if (shouldFetch) {
                        synchronized(fetcher) {
                            fetcher.isConnecting = true
                        }
                    }
                }
                if (shouldFetch) {
                    val settings = fetcher.metadataClient.getBackoffMetadata()
                    // While the current time is still before the backoff end, the fetch is
                    // postponed with retryLater and no installation tasks are started.
                    if (Date(fetcher.clock.currentTimeMillis()).before(settings.backoffEnd)) {
                        fetcher.retryLater()
                    } else {
                        val installations = fetcher.installations as FetchTasks
                        val idTask: Task<*> = installations.getId()
                        val tokenTask: Task<*> = installations.getToken()
                        // The continuation waits for both the id and the token tasks to finish,
                        // whether they succeed or fail. It then runs on the fetcher's executor
                        // with those two tasks, followed by one more continuation over the fetch
                        // result.
                        val allComplete = Tasks.whenAllComplete(idTask, tokenTask)
                        val continuation = TaskContinuation(fetcher, idTask, tokenTask, 18)
                        val fetchTask = allComplete.continueWithTask(fetcher.executor, continuation)
                        Tasks.whenAllComplete(fetchTask).continueWith(fetcher.executor, ContinuationTask(27, fetcher, fetchTask))
                    }
                }
            }
        }
    }
}
