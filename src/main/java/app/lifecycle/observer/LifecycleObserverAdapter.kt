/*
 * Adapts lifecycle events to one of five behaviours chosen by kind; target and next hold whatever
 * that behaviour casts them to. Kind 0 acts on an event only while the adapter's fragment manager
 * has not saved state. It then calls the lifecycle's b with itself and places the holder's
 * fragment if the item view is attached to a window. Kind 1 removes a dispatcher's callbacks from
 * a handler on ON_DESTROY. Kind 2 forwards each event to a DefaultLifecycleObserver and then to an
 * optional next observer. Kind 3 notifies a StateRegistry on ON_START, and any other kind passes
 * the event to lists stored in next.
 */
package app.lifecycle.observer

import android.os.Handler
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.b_2
import androidx.lifecycle.d_2
import androidx.lifecycle.q_2
import androidx.lifecycle.z_2
import app.bitmap.MissingResultException
import compat.ViewCompat
import state.StateRegistry
import tasks.RunnableDispatcher

// Lifecycle observer whose behaviour on each event is selected by kind
class LifecycleObserverAdapter(
    val kind: Int,
    val target: Any?,
    val next: Any?
) : LifecycleEventObserver {

    /**
     * Kind 0 stores the holder as target and the adapter as next, the reverse of the argument
     * order.
     */
    constructor(adapter: PageAdapter, holder: PageViewHolder)
            : this(kind = 0, holder, adapter)

    /**
     * With a null next observer, only the default observer receives events.
     */
    constructor(observer: DefaultLifecycleObserver, nextObserver: LifecycleEventObserver?)
            : this(kind = 2, observer, nextObserver)

    // Uses the cached callback info for the observer's class, creating it when missing
    constructor(observer: z_2)
            : this(
        kind = 4,
        observer,
        d_2.c.a[observer.javaClass] as b_2? ?: d_2.c.a(observer.javaClass, null)
    )

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val targetObject = target
        val nextObject = next
        when (kind) {
        0 -> {
            val adapter = nextObject as PageAdapter
            if (!adapter.fragmentManager.isStateSaved()) {
                source.lifecycle.b(this)
                val holder = targetObject as PageViewHolder
                val itemView = holder.itemView as FrameLayout
                val viewMap = ViewCompat.viewMap
                if (itemView.isAttachedToWindow) {
                    adapter.placeFragmentInViewHolder(holder)
                }
            }
        }

        // Every other event is ignored, so the handler keeps its pending callbacks until
        // destruction.
        1 -> if (event == Lifecycle.Event.ON_DESTROY) {
            (targetObject as Handler).removeCallbacks(nextObject as RunnableDispatcher)
            source.lifecycle.b(this)
        }

        2 -> {
            // Dispatch uses the enum ordinal: ON_CREATE is 0 through ON_DESTROY at 5, and ON_ANY
            // at 6 is rejected because it is not a real event.
            val i = event.ordinal
            val observer = targetObject as DefaultLifecycleObserver
            when (i) {
                0 -> {
                    observer.onCreate(source)
                }
                1 -> {
                    observer.onStart(source)
                }
                2 -> observer.onResume(source)
                3 -> {
                    observer.onPause(source)
                }
                4 -> {
                    observer.onStop(source)
                }
                5 -> observer.onDestroy(source)
                6 -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                else -> throw MissingResultException()
            }
            // The chained observer gets each event only after the default observer has handled it.
            val nextObserver = nextObject as LifecycleEventObserver?
            nextObserver?.onStateChanged(source, event)
        }

        3 -> if (event == Lifecycle.Event.ON_START) {
            (targetObject as q_2).b(this)
            (nextObject as StateRegistry).onLifecycleStarted()
        }

        else -> {
            // b_2.a is called twice: first with the list stored for this event, then with the list
            // stored under ON_ANY. Either list may be null.
            val handlers = (nextObject as b_2).a
            val list = handlers[event] as List<*>?
            val observer = targetObject as z_2
            b_2.a(list, source, event, observer)
            b_2.a(handlers[Lifecycle.Event.ON_ANY] as List<*>?, source, event, observer)
        }
    }
}
}
