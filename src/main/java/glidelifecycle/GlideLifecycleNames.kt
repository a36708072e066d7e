package glidelifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.manager.LifecycleListener

/** Glide's lifecycle over an AndroidX lifecycle: start, stop and destroy reach every listener. */
class LifecycleAdapter(@JvmField val lifecycle: Lifecycle) : com.bumptech.glide.manager.Lifecycle, DefaultLifecycleObserver {
    private val listeners = LinkedHashSet<LifecycleListener>()

    init {
        lifecycle.addObserver(this)
    }

    override fun addListener(listener: LifecycleListener) {
        listeners.add(listener)
        when {
            lifecycle.currentState == Lifecycle.State.DESTROYED -> listener.onDestroy()
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> listener.onStart()
            else -> listener.onStop()
        }
    }

    override fun removeListener(listener: LifecycleListener) {
        listeners.remove(listener)
    }

    override fun onStart(owner: LifecycleOwner) = listeners.toList().forEach { it.onStart() }
    override fun onStop(owner: LifecycleOwner) = listeners.toList().forEach { it.onStop() }
    override fun onDestroy(owner: LifecycleOwner) {
        listeners.toList().forEach { it.onDestroy() }
        lifecycle.removeObserver(this)
    }
}

/** Drops the lifecycle's request manager from the owner's map when the lifecycle ends. */
class LifecycleRemovalListener(@JvmField val owner: app.misc.AppDispatcher, @JvmField val lifecycle: Lifecycle) : LifecycleListener {
    override fun onStart() {}
    override fun onStop() {}
    override fun onDestroy() {
        @Suppress("UNCHECKED_CAST")
        (owner.primary as? HashMap<Lifecycle, *>)?.remove(lifecycle)
    }
}
