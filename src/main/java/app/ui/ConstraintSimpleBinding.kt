/*
 * Holds four untyped slots (holder, config, cache, queue) whose meaning depends on which
 * constructor or setter filled them, and each method casts them to the types it expects. A method
 * therefore works only on an instance prepared for it, and a wrong setup fails with a
 * ClassCastException. The setups cover a key-to-reference ad cache, a builder for an API client, a
 * view binding made by inflate, a ViewModel lookup, action-mode wrappers, cached permission
 * checks, and a wait for an analytics callback. In that wait, logEvent installs a latch that
 * onEvent counts down.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.actionmode.ModeCallback
import app.actionmode.ModeWrapper
import app.ads.AdDispatcher
import app.ads.AdReference
import app.ads.AdResponse
import app.ads.CacheKey
import app.analytics.AnalyticsListener
import app.analytics.AnalyticsLogger
import app.analytics.connector.AnalyticsForwarder
import app.api.ApiClient
import app.api.ApiDefaults
import app.api.DefaultConverter
import app.collection.MenuMap
import app.concurrent.NamedThreadFactory
import app.http.HttpClient
import app.http.ParsedUrl
import app.http.UrlBuilder
import app.logging.Logger
import app.menu.MenuBase
import app.menu.MenuItemWrapper
import app.menu.MenuWrapper
import app.menuitem.MenuItemBase
import app.sync.SyncLock
import tasks.RunnableDispatcher
import app.view.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import java.lang.ref.ReferenceQueue
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class ConstraintSimpleBinding : AnalyticsLogger, AnalyticsListener {
    /**
     * Depending on setup, holds the mode-12 executor, the root layout, the ViewModelStore, an
     * optional HttpClient for build, the ActionMode.Callback for the action-mode methods, or the
     * AnalyticsForwarder for logEvent.
     */
    var holder: Any? = null

    /**
     * Holds the key-to-reference map, the HD button view, the ViewModel factory, the URL stored by
     * setBaseUrl, the cached wake-lock result, the Context for wrappers, or the TimeUnit for
     * logEvent's wait.
     */
    var config: Any? = null

    /**
     * Holds the converter list, the ReferenceQueue, the fullscreen icon, the default
     * CreationExtras, the cached network-permission result, the ModeWrapper list, or the object
     * logEvent locks on.
     */
    var cache: Any? = null

    /**
     * Holds the call-adapter list, an ArrayDeque, the loading view, the SyncLock, the AdDispatcher
     * for finish, the MenuMap, or a CountDownLatch that exists only while logEvent waits.
     */
    var queue: Any? = null

    /**
     * Leaves all four slots null, which the permission checks read as "not checked yet".
     */
    constructor()

    // The mode selects which set of fields this instance prepares.
    constructor(mode: Int) {
        when (mode) {
            // Prepares the two empty lists that build reads: cache as extra converter factories
            // and queue as extra call-adapter factories.
            5 -> {
                cache = ArrayList<Any?>()
                queue = ArrayList<Any?>()
            }
            12 -> {
                val executor = Executors.newSingleThreadExecutor(NamedThreadFactory(1))
                config = HashMap<CacheKey, AdReference>()
                cache = ReferenceQueue<AdResponse>()
                holder = executor
                // Submitted last, after config, cache and holder are assigned, so the task that
                // receives this instance finds them filled.
                executor.execute(RunnableDispatcher(this, 24))
            }
            else -> {
                // Covers every other mode, including the 0 used by getInstance.
                holder = null
                config = null
                cache = null
                queue = ArrayDeque<Any?>()
            }
        }
    }

    constructor(rootView: ConstraintLayout, hdButton: View, fullscreenIcon: View, loadingView: View) {
        holder = rootView
        config = hdButton
        cache = fullscreenIcon
        queue = loadingView
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) {
        holder = store
        config = factory
        cache = defaultExtras
        queue = SyncLock()
    }

    /**
     * Needs the mode-12 setup. A replaced reference for the same key gets its resource nulled, so
     * a later finish on it returns before dispatching anything.
     */
    @Synchronized
    fun register(key: CacheKey, adResponse: AdResponse) {
        val reference = AdReference(key, adResponse, cache as ReferenceQueue<AdResponse>)
        val previous = (config as HashMap<CacheKey, AdReference>).put(key, reference)
        if (previous != null) {
            previous.resource = null
            previous.clear()
        }
    }

    /**
     * Keeps the parsed URL only if its last path segment is empty, as the trailing-slash message
     * requires. A rejected URL throws and leaves any earlier config untouched.
     */
    fun setBaseUrl(baseUrl: String) {
        val builder = UrlBuilder(0)
        builder.parse(baseUrl, null)
        val httpUrl = builder.build()
        val pathSegments = httpUrl.pathSegments
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $httpUrl")
        }
        config = httpUrl
    }

    /**
     * Needs a mode-5 instance and a prior setBaseUrl, and creates a fresh HttpClient when holder
     * is null. Call adapters are ordered as the caller's list first, then the platform defaults.
     * Both lists are copied and wrapped as unmodifiable, so later changes to the source lists do
     * not reach the built client.
     */
    fun build(): ApiClient {
        check(config != null) { "Base URL required." }
        var client = holder as HttpClient?
        if (client == null) {
            client = HttpClient()
        }
        val provider = ApiDefaults.callbackExecutor
        val defaults = ApiDefaults.platform
        val callAdapterFactories = ArrayList(queue as ArrayList<Any?>)
        callAdapterFactories.addAll(defaults.defaultCallAdapterFactories(provider))
        val uriHandlers = defaults.defaultConverterFactories()
        val converters = cache as ArrayList<Any?>
        // Sized exactly. With two caller converters and one platform default, the list holds 1 + 2
        // + 1 = 4 entries: DefaultConverter, the two caller converters, then the default.
        val converterFactories = ArrayList<Any?>(1 + converters.size + uriHandlers.size)
        converterFactories.add(DefaultConverter(0))
        converterFactories.addAll(converters)
        converterFactories.addAll(uriHandlers)
        return ApiClient(
            client,
            config as ParsedUrl,
            Collections.unmodifiableList(converterFactories),
            Collections.unmodifiableList(callAdapterFactories),
            provider
        )
    }

    /**
     * Removes the key's entry under the lock. The returns inside the inline synchronized block
     * leave finish entirely when the reference is inactive or its resource is null. Otherwise the
     * resource is rewrapped in a new AdResponse and dispatched outside the lock through the
     * AdDispatcher that queue must hold.
     */
    fun finish(reference: AdReference) {
        val resource = synchronized(this) {
            (config as HashMap<CacheKey, AdReference>).remove(reference.key)
            if (!reference.active) {
                return
            }
            reference.resource ?: return
        }
        val dispatcher = queue as AdDispatcher
        val listener = AdResponse(resource, true, false, reference.key, dispatcher)
        dispatcher.dispatch(reference.key, listener)
    }

    /**
     * Matches wrappers by callback identity and skips null entries. On a miss, it creates and
     * stores a wrapper, so repeated calls for one callback share a single ModeWrapper.
     */
    fun obtainActionModeWrapper(callback: ModeCallback): ModeWrapper {
        val wrappers = cache as ArrayList<ModeWrapper?>
        for (wrapper in wrappers) {
            if (wrapper != null && wrapper.callback === callback) {
                return wrapper
            }
        }
        val wrapper = ModeWrapper(config as Context, callback)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Runs entirely under the SyncLock in queue. isInstance is false for null, so contract is
     * non-null wherever it is returned. A missing entry, or one of another class, is replaced by a
     * newly created model stored under the same key.
     */
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        synchronized(queue as SyncLock) {
            val store = holder as ViewModelStore
            val contract = store.get(key)
            if (modelClass.isInstance(contract)) {
                val factory = config as ViewModelProvider.Factory
                if (factory is SavedStateViewModelFactory) {
                    factory.onRequery(contract!!)
                }
                return contract as T
            }
            // Copies the default extras and adds the key, so the factory can tell which entry it
            // is creating for.
            val extras = MutableCreationExtras(cache as CreationExtras)
            extras[ViewModelProvider.VIEW_MODEL_KEY] = key
            val factory = config as ViewModelProvider.Factory
            // Falls back from the KClass overload to the Class overload with extras, and then to
            // the Class-only overload, when a factory lacks the newer method.
            val created: T = try {
                factory.create(modelClass, extras)
            } catch (error: AbstractMethodError) {
                try {
                    factory.create(modelClass.java, extras)
                } catch (fallbackError: AbstractMethodError) {
                    factory.create(modelClass.java)
                }
            }
            store.put(key, created)
            return created
        }
    }

    /**
     * Runs the check once and keeps the result in cache, where 0 is PERMISSION_GRANTED. Later
     * calls reuse it whatever context they pass, and they log again each time the permission is
     * missing.
     */
    fun hasNetworkPermission(context: Context): Boolean {
        if (cache == null) {
            cache = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        if (!(cache as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return cache as Boolean
    }

    /**
     * Same pattern as hasNetworkPermission, but the result is cached in config.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (config == null) {
            config = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(config as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return config as Boolean
    }

    /**
     * item must be a MenuItemBase or the cast throws.
     */
    fun onActionItemClicked(callback: ModeCallback, item: MenuItem): Boolean {
        val wrapper = obtainActionModeWrapper(callback)
        return (holder as ActionMode.Callback).onActionItemClicked(wrapper, MenuItemWrapper(config as Context, item as MenuItemBase))
    }

    fun onCreateActionMode(callback: ModeCallback, menu: MenuBase): Boolean {
        val wrapper = obtainActionModeWrapper(callback)
        // Caches menu wrappers so one MenuBase always maps to the same MenuWrapper.
        val menus = queue as MenuMap<MenuBase, Menu>
        var menuWrapper = menus.get(menu)
        if (menuWrapper == null) {
            menuWrapper = MenuWrapper(config as Context, menu)
            menus.put(menu, menuWrapper)
        }
        return (holder as ActionMode.Callback).onCreateActionMode(wrapper, menuWrapper)
    }

    /**
     * A null latch means no logEvent is waiting, and any origin other than "_ae" is ignored.
     */
    override fun onEvent(origin: String?, params: Bundle?) {
        val latch = queue as CountDownLatch?
        if (latch == null) {
            return
        }
        if ("_ae" == origin) {
            latch.countDown()
        }
    }

    /**
     * Locks on cache, so cache must be non-null or the !! throws. The latch is installed before
     * forwarding, so a callback that arrives during the forward still counts it down.
     */
    override fun logEvent(params: Bundle?) {
        synchronized(cache!!) {
            val logger = Logger.instance
            logger.logVerbose("Logging event _ae to Firebase Analytics with params $params")
            queue = CountDownLatch(1)
            (holder as AnalyticsForwarder).logEvent(params)
            logger.logVerbose("Awaiting app exception callback from Analytics...")
            try {
                // Waits up to 500 units of the TimeUnit in config, for example 500 ms when it is
                // MILLISECONDS.
                val success = (queue as CountDownLatch).await(500L, config as TimeUnit)
                if (success) {
                    logger.logVerbose("App exception callback received from Analytics listener.")
                } else {
                    logger.logWarning("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null
                )
            }
            // Cleared after success, timeout or interruption alike, so onEvent stops counting
            // down.
            queue = null
        }
    }

    companion object {
        /**
         * Lazily creates one mode-0 instance, guarded by the companion's lock.
         */
        private var instance: ConstraintSimpleBinding? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ConstraintSimpleBinding {
            if (instance == null) {
                instance = ConstraintSimpleBinding(0)
            }
            return instance!!
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): ConstraintSimpleBinding {
            // Inflates without a parent and checks the required children in order. id always holds
            // the ID being checked, so the error names the first one missing. Only four views are
            // kept, and the rest are checked for presence only.
            val rootView = inflater.inflate(2131558739, null, false)
            var id = 2131362154
            val exoHdButton: TextView? = ViewFinder.findChildViewById(2131362154, rootView)
            if (exoHdButton != null) {
                id = 2131362566
                val exoFullscreenIcon: ImageView? = ViewFinder.findChildViewById(2131362566, rootView)
                if (exoFullscreenIcon != null) {
                    id = 2131362685
                    val LottieAnimationView: LottieAnimationView? = ViewFinder.findChildViewById(2131362685, rootView)
                    if (LottieAnimationView != null) {
                        id = 2131363079
                        if (ViewFinder.findChildViewById<ImageView>(2131363079, rootView) != null) {
                            id = 2131363147
                            if (ViewFinder.findChildViewById<ImageFilterView>(2131363147, rootView) != null) {
                                id = 2131363476
                                if (ViewFinder.findChildViewById<TextView>(2131363476, rootView) != null) {
                                    id = 2131363520
                                    if (ViewFinder.findChildViewById<TextView>(2131363520, rootView) != null) {
                                        return ConstraintSimpleBinding(rootView as ConstraintLayout, exoHdButton, exoFullscreenIcon, LottieAnimationView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some check failed, with id still holding the ID that failed.
            val missingId = rootView.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }
}
