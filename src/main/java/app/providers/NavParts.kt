/*
 * Maps the controller and back-stack-entry members of an impl-style navigation API onto
 * NavController, NavBackStackEntry and NavHostFragment, and reaches lifecycle and navigation
 * internals by reflection. Entry parts are rebuilt on every access and read straight through.
 * Controller parts and host graph ids live in weak maps keyed by their object, so whatever is set
 * through them lasts as long as that object. Controller state reaches the real controller only
 * through the lifecycleOwner setter and setGraph, which must run after the restore fields are
 * filled.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
package app.providers

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDeepLink

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import java.util.WeakHashMap
import kotlin.reflect.KClass

/*
 * DispatchSupplier kinds 18 and 20 (which no app code builds) are written against a newer navigation library whose
 * controller and back-stack entries keep their state in an `impl` object. Navigation 2.3 on the class path keeps that
 * state inside NavController / NavBackStackEntry; these parts give those names over the 2.3 API.
 */

/** The parts of a back-stack entry kind 18 reads. */
class EntryParts(val entry: NavBackStackEntry) {
    val lifecycle: Lifecycle get() = entry.lifecycle
    /** An entry's saved state is attached once it has been created. */
    val savedStateRegistryAttached: Boolean get() = lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
    /**
     * Lazy, so the entry's factory is read on first use and then reused by this parts object.
     */
    val defaultFactory = lazy { entry.defaultViewModelProviderFactory }
}

/**
 * A new EntryParts on each access, so nothing can be stored on it; two reads give different
 * objects.
 */
val NavBackStackEntry.impl: EntryParts get() = EntryParts(this)

/** The view model of [type] (the KClass form of get(Class)). */
fun <T : ViewModel> ViewModelProvider.get(type: KClass<T>): T = get(type.java)

/** The controller state kind 20 sets up; setGraph hands the pending state to the 2.3 controller before the graph. */
class ControllerParts(private val controller: NavHostController) {
    // No callbacks are overridden, so registering this observer has no effect.
    val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {}
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            // Only a non-null owner reaches the controller; setting null clears the field here but
            // leaves the controller's owner as it was.
            if (value != null) controller.setLifecycleOwner(value)
        }
    var viewModel: Any? = null
    // These read the controller at each access rather than copying its state.
    val backQueue get() = controller.backStack
    val navigatorProvider get() = controller.navigatorProvider
    var navigatorStateToRestore: Bundle? = null
    var backStackToRestore: Array<Parcelable>? = null
    val backStackStates = LinkedHashMap<String, ArrayDeque<NavBackStackEntryState>>()
    val backStackMap = LinkedHashMap<Int, String?>()
    var deepLinkHandled = false

    // restoreState comes first because the controller uses the restored navigator state and back
    // stack when the graph is set. A null field leaves its key out, so that part is not restored;
    // deepLinkHandled is always written, and it is false unless set.
    fun setGraph(graph: NavGraph, args: Bundle?) {
        val state = Bundle()
        navigatorStateToRestore?.let { state.putBundle("android-support-nav:controller:navigatorState", it) }
        backStackToRestore?.let { state.putParcelableArray("android-support-nav:controller:backStack", it) }
        state.putBoolean("android-support-nav:controller:deepLinkHandled", deepLinkHandled)
        controller.restoreState(state)
        controller.setGraph(graph, args)
    }
}

/**
 * Weak keys drop a controller's parts once the controller is collected; getOrPut keeps one parts
 * object per controller, so values set through impl persist between reads.
 */
private val controllerParts = WeakHashMap<NavHostController, ControllerParts>()
/**
 * An id set through graphId wins over the arguments; with neither, or with arguments lacking the
 * key, graphId reads 0.
 */
private val hostGraphIds = WeakHashMap<NavHostFragment, Int>()

val NavHostController.impl: ControllerParts get() = controllerParts.getOrPut(this) { ControllerParts(this) }

/**
 * Stored on the parts and handed to the controller only by a later setGraph.
 */
var NavHostController.deepLinkHandled: Boolean
    get() = impl.deepLinkHandled
    set(value) { impl.deepLinkHandled = value }

/** The host's graph id: the one set here, else the one in its arguments (0 = none). */
var NavHostFragment.graphId: Int
    get() = hostGraphIds[this] ?: (arguments?.getInt("android-support-nav:fragment:graphId") ?: 0)
    set(value) { hostGraphIds[this] = value }

/** A saved back-stack entry state read back from its bundle (the parcelables stored there are entry states;
 * navigation 2.3 keeps their class package-private, so they are handled as parcelables). */
typealias NavBackStackEntryState = Parcelable

/**
 * Identity: the parcelable is returned unchanged.
 */
fun NavBackStackEntryState(state: Parcelable): NavBackStackEntryState = state

/** Navigation 2.3's per-store controller view model (package-private there), reached by reflection. */
object NavControllerViewModel {
    /**
     * Looks up the static getInstance by name and makes it accessible; a missing class or method
     * throws, and a null result throws NullPointerException through the !!.
     */
    fun getInstance(store: ViewModelStore): Any = Class.forName("androidx.navigation.NavControllerViewModel")
        .getDeclaredMethod("getInstance", ViewModelStore::class.java).apply { isAccessible = true }.invoke(null, store)!!
}

/** The saved-state-handles view model of lifecycle (internal there), reached by reflection. */
val ViewModelStoreOwner.savedStateHandlesVM: Any
    get() = Class.forName("androidx.lifecycle.SavedStateHandleSupport")
        .getDeclaredMethod("getSavedStateHandlesVM", ViewModelStoreOwner::class.java).apply { isAccessible = true }.invoke(null, this)!!

/** A deep link for a uri pattern (navigation 2.3's three-argument constructor is package-private). */
fun NavDeepLink(uri: String, action: String?, mimeType: String?): NavDeepLink = NavDeepLink.Builder.fromUriPattern(uri)
    .apply { action?.let { setAction(it) }; mimeType?.let { setMimeType(it) } }.build()
