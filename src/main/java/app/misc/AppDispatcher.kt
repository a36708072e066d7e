/*
 * Serves as a multi-purpose holder whose two untyped fields, primary and secondary, take a
 * different role depending on which constructor built the instance. Each method casts the fields
 * to the types it expects. The camera methods expect a CameraManager and a CameraCallbackRegistry.
 * getSerializer expects a factory and a CacheClassValue. The fetch callbacks expect LoadData and a
 * SourceFetchGenerator, and the REST callbacks expect a RestCallback and a RestCall. createBackend
 * and lockFile fill secondary lazily on their first call. A method called on an instance built for
 * another role fails on its cast, so each constructor must be paired with the methods that match
 * its field layout.
 */
package app.misc

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.BaseBundle
import android.os.Handler
import android.util.Log

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import billing.BillingListener

import camera.CameraAvailabilityCallback
import camera.CameraInfoHolder
import camera.StateCallbackWrapper

import cameraaccess.AvailabilityCallbackWrapper
import cameraaccess.CameraAccessError
import cameraaccess.CameraManagerWrapper

import cameracompat.CameraCallbackRegistry

import camerax.CameraInitException
import camerax.OperationCanceledException

import collections.Checks
import collections.CollectionUtils

import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.data.DataFetcher
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.premium.PremiumFragment
import com.obbetor.iap.billing.model.ErrorType
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery

import completers.CallbackFuture
import completers.Completer

import concurrent.CameraExecutor

import configerror.RemoteConfigException

import failures.Failures

import frames.FrameResult

import functions.BinaryFunction

import futures.FutureCallback

import glidelifecycle.LifecycleAdapter
import glidelifecycle.LifecycleRemovalListener

import handlers.HandlerProvider

import http.HttpCall
import http.HttpCallback
import http.HttpResponse

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.SoftReference
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

import jvm.JvmClasses

import kotlin.system.exitProcess

import modelload.LoadData

import org.json.JSONException

import outcome.Outcome

import quirks.DeviceQuirks

import reflect.KotlinClass
import reflect.KotlinType

import remoteconfig.ConfigCacheClient
import remoteconfig.ConfigContainer

import rest.RestCall
import rest.RestCallback
import rest.RestResponse
import rest.RestUtils

import rollouts.RolloutAssignment
import rollouts.RolloutAssignmentBuilder
import rollouts.RolloutsState

import serialcache.CacheClassValue
import serialcache.ParametrizedCache
import serialcache.ParametrizedCacheEntry
import serialcache.SoftCacheEntry
import serialcache.TypeKey

import serialization.Serializer

import shared.CameraSharedState

import sizes.OutputSizeSelector

import stacktrace.StackTraceTrimmer

import support.FrameKey
import support.RequestManagerBuilder

import treenode.EmptyTreeNode

import trimming.FallbackTrimmingStrategy

import util.Threads

/**
 * Implements several unrelated callback and cache interfaces at once. None of the overrides checks
 * the field types before casting, so only the ones matching the constructor used are usable on a
 * given instance.
 */
open class AppDispatcher : HttpCallback, DataFetcher.DataCallback<Any>, FutureCallback<Void?>, ParametrizedCache,
    BillingListener, StackTraceTrimmer {

    /**
     * Untyped first slot. Depending on the constructor it holds a map, Context, CameraManager,
     * factory, path, FrameKey, callback or fragment, and it is public so it can also be assigned
     * after construction.
     */
    var primary: Any? = null
    var secondary: Any? = null

    @Throws(CameraInitException::class)
    constructor(context: Context, o: Any?, set: LinkedHashSet<String>) {
        val state = CameraSharedState()
        this.primary = HashMap<String, Any?>()
        this.secondary = state
        // A CameraManagerWrapper passed as o is reused as is. Anything else, null included, causes
        // a new wrapper to be created on the main-thread handler.
        val manager = if (o is CameraManagerWrapper) o else CameraManagerWrapper.create(context, HandlerProvider.mainHandler())
        for (s in set) {
            val holder = CameraInfoHolder(context, s, manager, this.secondary as CameraSharedState)
            (this.primary as HashMap<String, Any?>)[s] = holder
        }
    }

    /**
     * Leaves both slots null. Because they are public vars, they can be filled in afterwards.
     */
    constructor() {
    }

    constructor(i: Int) {
        // Value 12 selects the layout used by buildFrame: a reusable FrameKey in primary and null
        // in secondary. Every other value stores two fresh empty ArrayLists.
        when (i) {
            12 -> {
                this.primary = FrameKey(0)
                this.secondary = null
            }

            else -> {
                this.primary = ArrayList<Any?>()
                this.secondary = ArrayList<Any?>()
            }
        }
    }

    /**
     * Layout for getSerializer: the factory runs on a cache miss, and the CacheClassValue supplies
     * one soft-referenced entry per class.
     */
    constructor(factory: BinaryFunction) {
        this.primary = factory
        this.secondary = CacheClassValue()
    }

    constructor(firstValue: Any?, secondValue: Any?) {
        this.primary = firstValue
        this.secondary = secondValue
    }

    /**
     * firstValue goes to primary and secondValue to secondary, the reverse of the parameter order.
     */
    constructor(marker: Boolean, secondValue: Any?, firstValue: Any?) {
        this.primary = firstValue
        this.secondary = secondValue
    }

    /**
     * Layout for openCamera2, registerCallback, getCharacteristics and unregisterCallback. It
     * pairs the platform CameraManager, obtained through the "camera" service name, with the
     * registry whose handler and callback map those methods share.
     */
    constructor(context: Context, registry: CameraCallbackRegistry) {
        this.primary = context.getSystemService("camera") as CameraManager
        this.secondary = registry
    }

    constructor(name: String?, i: Int) {
        // Value 13 selects the layout for lockFile, where secondary stays null until the lock is
        // taken. Any other value stores the ExtraSupportedOutputSizeQuirk from the device quirk
        // registry (cast to a nullable type) and an OutputSizeSelector built for name.
        when (i) {
            13 -> {
                // path of the lock file guarding this name
                this.primary = name!! + ".lck"
            }

            else -> {
                this.primary =
                    DeviceQuirks.registry.get(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
                this.secondary = OutputSizeSelector(name, 0)
            }
        }
    }

    override fun onPurchase(purchase: Purchase) {
    }

    /**
     * Finds the factory class registered under the name str, instantiates it reflectively and
     * returns it. It returns null when no class is mapped or instantiation fails. primary must
     * hold a Context. The name-to-class map is built once from the discovery service's metadata
     * and cached in secondary, so later calls skip the package lookup.
     */
    fun createBackend(str: String?): CctBackendFactory? {
        if (this.secondary == null) {
            val context = this.primary as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA. Without it, serviceInfo.metaData
                    // would not be filled in.
                    val serviceInfo =
                        packageManager.getServiceInfo(
                            ComponentName(
                                context,
                                TransportBackendDiscovery::class.java
                            ), 128
                        )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w(
                            "BackendRegistry",
                            "TransportBackendDiscovery has no service info."
                        )
                        bundle = null
                    }
                }
            } catch (unused: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            var map: Map<String?, String?>
            if (bundle == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                // The empty map is cached as well, so a failed metadata lookup is not retried on
                // later calls.
                map = emptyMap()
            } else {
                val map2: MutableMap<String?, String?> = HashMap()
                for (key in bundle.keySet()) {
                    val obj = bundle.get(key)
                    // Only string values under keys starting with "backend:" count. Each
                    // comma-separated name in the value maps to the key minus that 8-character
                    // prefix. For example, key "backend:x.Factory" with value "cct, legacy" maps
                    // both "cct" and "legacy" to "x.Factory". A name listed under two keys keeps
                    // whichever key is visited last.
                    if (obj is String && key.startsWith("backend:")) {
                        for (s in obj.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()) {
                            // Trimming drops spaces and control characters, so pieces that are
                            // blank after trimming, such as the middle one in "a,,b", are skipped.
                            val trim = s.trim { it <= ' ' }
                            if (!trim.isEmpty()) {
                                map2[trim] = key.substring(8)
                            }
                        }
                    }
                }
                map = map2
            }
            this.secondary = map
        }
        // A null or unknown name returns null before any reflection happens.
        val str2 = (this.secondary as Map<String?, String?>)[str] ?: return null
        try {
            // The mapped class needs an accessible no-argument constructor. Each call creates a
            // new instance, since nothing is cached here.
            return Class.forName(str2).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $str2 is not found.", e)
        } catch (e2: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $str2.", e2)
        } catch (e3: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $str2.", e3)
        } catch (e4: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $str2", e4)
        } catch (e5: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $str2", e5)
        }
        return null
    }

    /**
     * Returns the serializer for kClass with the given type arguments, asking the factory in
     * primary at most once per class and argument list. The per-class entry comes from the
     * CacheClassValue in secondary. Its ParametrizedCacheEntry is held through a SoftReference, so
     * once the collector clears it, a new empty entry is installed and its serializers are
     * computed again.
     */
    override fun getSerializer(kClass: KotlinClass, types: ArrayList<KotlinType>): Any? {
        val cached = (this.secondary as CacheClassValue).get(JvmClasses.javaClassOf(kClass))
        val entry = cached as SoftCacheEntry
        var obj2: Any? = entry.reference.get()
        if (obj2 == null) {
            // The reference is checked again under the entry's monitor, so concurrent callers that
            // both saw it cleared install only one new ParametrizedCacheEntry.
            synchronized(entry) {
                obj2 = entry.reference.get()
                if (obj2 == null) {
                    obj2 = ParametrizedCacheEntry()
                    entry.reference = SoftReference<Any?>(obj2)
                }
            }
        }
        // Each type is wrapped in a TypeKey, and the resulting list is the map key, so a hit
        // depends on list equality. CollectionUtils.sizeOrDefault, with 10 as the default,
        // supplies the initial capacity.
        val list = ArrayList<TypeKey>(CollectionUtils.sizeOrDefault(types, 10))
        for (type in types) {
            list.add(TypeKey(type))
        }
        val concurrentHashMap =
            (obj2 as ParametrizedCacheEntry).serializers as ConcurrentHashMap<Any, Any>
        var obj3 = concurrentHashMap[list]
        if (obj3 == null) {
            val value: Any? = try {
                (this.primary as BinaryFunction).invoke(
                    kClass,
                    types
                ) as Serializer
            } catch (th: Throwable) {
                Failures.create(th)
            }
            // failures are cached too, so the factory runs once per type list
            val outcome = Outcome(value)
            // When two threads race, putIfAbsent keeps the first stored Outcome and both return
            // it.
            obj3 = concurrentHashMap.putIfAbsent(list, outcome) ?: outcome
        }
        // For a failed factory call, this is whatever Failures.create built from the throwable;
        // nothing is rethrown here.
        return (obj3 as Outcome).value
    }

    /**
     * Reports the failure to the generator's callback only while the generator is still loading
     * this exact LoadData. The identity check drops callbacks from a load that has since been
     * replaced.
     */
    override fun onLoadFailed(e: Exception) {
        val generator = this.secondary as SourceFetchGenerator
        val loadData = this.primary as LoadData
        val current = generator.loadingData
        if (current != null && current === loadData) {
            val generator2 = this.secondary as SourceFetchGenerator
            val loadData2 = this.primary as LoadData
            val callback = generator2.callback
            val originalKey = generator2.originalKey
            val fetcher = loadData2.fetcher
            callback.onFetcherFailed(
                originalKey,
                e,
                fetcher,
                fetcher.d()
            )
        }
    }

    @Throws(RemoteConfigException::class)
    fun parseRollouts(container: ConfigContainer): RolloutsState {
        val jSONArray = container.rolloutMetadata
        val str = container.templateVersionNumber
        val hashSet = HashSet<Any?>()
        var i = 0
        while (i < jSONArray.length()) {
            try {
                val jSONObject = jSONArray.getJSONObject(i)
                val string = jSONObject.getString("rolloutId")
                val jSONArray2 = jSONObject.getJSONArray("affectedParameterKeys")
                if (jSONArray2.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig", String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            string, jSONArray2
                        )
                    )
                }
                // Only the first affected key is used, and an empty key array yields "" as the
                // key.
                val optString = jSONArray2.optString(0, "")
                // The key's value is looked up first in the configs of the client in primary, then
                // in those of the client in secondary. A missing client, or a key that getString
                // cannot find, counts as not found. If neither has it, the value is "". For
                // example, a key absent from primary but "on" in secondary gives "on".
                val c2 = (this.primary as ConfigCacheClient).current()
                var str3: String? = null
                val string3 = if (c2 != null) try {
                    str3 = c2.configs.getString(optString)
                    str3
                } catch (e: JSONException) {
                    null
                }
                else null
                val valueFrom = if (string3 != null) {
                    string3
                } else {
                    val c22 = (this.secondary as ConfigCacheClient).current()
                    if (c22 != null) try {
                        str3 = c22.configs.getString(optString)
                        str3
                    } catch (e: JSONException) {
                        null
                    }
                    else null
                    if (str3 != null) str3 else ""
                }
                RolloutAssignment.defaultVersion
                val f = RolloutAssignmentBuilder()
                if (string == null) {
                    throw NullPointerException("Null rolloutId")
                }
                f.rolloutId = string
                val string2 = jSONObject.getString("variantId")
                if (string2 == null) {
                    throw NullPointerException("Null variantId")
                }
                f.variantId = string2
                if (optString == null) {
                    throw NullPointerException("Null parameterKey")
                }
                f.parameterKey = optString
                f.parameterValue = valueFrom
                f.templateVersion = str
                f.setFlags = f.setFlags or 1
                hashSet.add(f.build())
                i++
            } catch (e2: JSONException) {
                throw RemoteConfigException(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    e2
                )
            }
        }
        return RolloutsState(hashSet)
    }

    /**
     * Uses the same staleness check as onLoadFailed. Non-null data whose source the helper's cache
     * strategy accepts is stored in dataToCache, and the callback is rescheduled with argument 2
     * instead of receiving the data now. Null data, or data from a source the strategy rejects,
     * goes straight to onFetcherReady together with the original key.
     */
    override fun onDataReady(t: Any?) {
        val generator = this.secondary as SourceFetchGenerator
        val loadData = this.primary as LoadData
        val current = generator.loadingData
        if (current != null && current === loadData) {
            val generator2 = this.secondary as SourceFetchGenerator
            val loadData2 = this.primary as LoadData
            val p = generator2.helper.cacheStrategy
            if (t != null && p.isDataCacheable(loadData2.fetcher.d())) {
                generator2.dataToCache = t
                generator2.callback.reschedule(2)
            } else {
                val callback = generator2.callback
                val sourceKey = loadData2.sourceKey
                val fetcher = loadData2.fetcher
                callback.onFetcherReady(sourceKey, t, fetcher, fetcher.d(), generator2.originalKey)
            }
        }
    }

    @Throws(CameraAccessError::class)
    fun emptySet(): Set<Any?> {
        return Collections.emptySet<Any>()
    }

    /**
     * Returns traces of at most 1024 elements unchanged. Longer traces go through trimmers[0] from
     * the array in primary, which must hold at least one element. The loop bound of 1 means no
     * later trimmer is consulted. For example, a 3000-element trace goes to trimmers[0], and if
     * that returns 1500 elements, those 1500 go to the FallbackTrimmingStrategy in secondary.
     */
    override fun trim(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        var stackTrace2: Array<StackTraceElement?>
        if (stackTrace.size <= 1024) {
            return stackTrace
        }
        val trimmers = this.primary as Array<StackTraceTrimmer>
        stackTrace2 = stackTrace
        var i = 0
        while (true) {
            if (i < 1) {
                val trimmer = trimmers[i]
                if (stackTrace2.size > 1024) {
                    stackTrace2 = trimmer.trim(stackTrace)
                    i++
                } else {
                    break
                }
            } else {
                break
            }
        }
        // still too long: fall back to the second strategy
        val z = stackTrace2.size > 1024
        val fallback = this.secondary as FallbackTrimmingStrategy
        return if (z) {
            fallback.trim(stackTrace2)
        } else {
            stackTrace2
        }
    }

    /**
     * Keeps one RequestManager per Lifecycle in the map in primary, creating it on the first
     * request and returning the same instance afterwards. The main-thread assertion confines the
     * unsynchronized map to one thread.
     */
    fun getRequestManager(
        context: Context,
        glide: Glide,
        lifecycle: Lifecycle,
        fragmentManager: androidx.fragment.app.a0_2,
        isParentVisible: Boolean
    ): RequestManager {
        Threads.assertMainThread()
        Threads.assertMainThread()
        val managers = this.primary as HashMap<Lifecycle, RequestManager>
        var requestManager = managers[lifecycle]
        if (requestManager == null) {
            val adapter = LifecycleAdapter(lifecycle)
            val treeNode = EmptyTreeNode()
            this.secondary as RequestManagerBuilder
            requestManager = RequestManager(glide, adapter, treeNode, context)
            managers[lifecycle] = requestManager
            // A LifecycleRemovalListener holding this dispatcher and the lifecycle key is attached
            // to the new adapter.
            adapter.addListener(LifecycleRemovalListener(this, lifecycle))
            // A newly created manager is started at once only when the parent is visible. A
            // manager already in the map is returned without being started.
            if (isParentVisible) {
                requestManager.onStart()
            }
        }
        return requestManager
    }

    @Throws(CameraAccessError::class)
    fun openCamera2(str: String, executor: CameraExecutor, stateCallback: CameraDevice.StateCallback) {
        val wrappedCallback = StateCallbackWrapper(executor, stateCallback)
        val registry = this.secondary as CameraCallbackRegistry
        try {
            (this.primary as CameraManager).openCamera(
                str,
                wrappedCallback,
                (registry.handler as Handler)
            )
        } catch (e: CameraAccessException) {
            throw CameraAccessError(e)
        }
    }

    /**
     * Registering the same callback again reuses its existing wrapper, and on that path the new
     * executor is ignored. Lookup and insert happen under the map's monitor, so two threads cannot
     * create two wrappers for one callback. The platform registration runs on every call with the
     * registry's handler.
     */
    fun registerCallback(executor: CameraExecutor?, callback: CameraAvailabilityCallback) {
        val registry = this.secondary as CameraCallbackRegistry
        val availabilityCallback = synchronized(registry.callbacks as HashMap<Any?, Any?>) {
            var wrapper = (registry.callbacks as HashMap<Any?, Any?>)[callback] as AvailabilityCallbackWrapper?
            if (wrapper == null) {
                wrapper = AvailabilityCallbackWrapper(executor, callback)
                (registry.callbacks as HashMap<Any?, Any?>).put(callback, wrapper)
            }
            wrapper
        }
        val cameraManager = this.primary as CameraManager
        cameraManager.registerAvailabilityCallback(availabilityCallback, (registry.handler as Handler))
    }

    @Throws(CameraAccessError::class)
    fun getCharacteristics(str: String): CameraCharacteristics {
        return try {
            (this.primary as CameraManager).getCameraCharacteristics(str)
        } catch (e: CameraAccessException) {
            throw CameraAccessError(e)
        }
    }

    /**
     * Removes the wrapper stored for this callback under the map's monitor. It then sets the
     * wrapper's disabled flag under the wrapper's own lock before unregistering it from the
     * platform. A null or unregistered callback leaves wrapper null, and that null is what gets
     * passed on.
     */
    fun unregisterCallback(availabilityCallback: CameraManager.AvailabilityCallback?) {
        val wrapper = if (availabilityCallback != null) {
            val registry = this.secondary as CameraCallbackRegistry
            synchronized(registry.callbacks as HashMap<Any?, Any?>) {
                (registry.callbacks as HashMap<Any?, Any?>).remove(
                    availabilityCallback
                ) as AvailabilityCallbackWrapper?
            }
        } else {
            null
        }
        wrapper?.let {
            synchronized(it.lock) {
                it.disabled = true
            }
        }
        (this.primary as CameraManager).unregisterAvailabilityCallback(wrapper)
    }

    /**
     * Ignores key and always returns the FrameResult held in secondary.
     */
    fun getFrame(key: FrameKey): Any {
        return (this.secondary as FrameResult)
    }

    /**
     * Needs an instance built with argument 12, which puts the FrameKey in primary. All seven
     * values are written into that key before getFrame is called.
     */
    fun buildFrame(
        start: Float,
        end: Float,
        startValue: Any?,
        endValue: Any?,
        offset: Float,
        scale: Float,
        fraction: Float,
    ): Any {
        // the key object is reused for every lookup
        val key = this.primary as FrameKey
        key.start = start
        key.end = end
        key.startValue = startValue
        key.endValue = endValue
        key.offset = offset
        key.scale = scale
        key.fraction = fraction
        return this.getFrame(key)
    }

    @Throws(IOException::class)
    fun lockFile() {
        val a = this.primary as String
        if (this.secondary == null) {
            try {
                val file = File(a)
                val parentFile = file.parentFile
                parentFile?.mkdirs()
                val channel = FileOutputStream(file).channel
                // The channel is stored before lock() is called, so the catch block can close it
                // if locking throws, for example on an overlapping lock within this process.
                this.secondary = channel
                if (channel != null) {
                    channel.lock()
                }
            } catch (th: Throwable) {
                val channel = this.secondary as FileChannel?
                if (channel != null) {
                    channel.close()
                }
                // Resetting secondary lets a later call retry from scratch. The original cause is
                // kept inside the IllegalStateException.
                this.secondary = null
                throw IllegalStateException(
                    "Unable to lock file: '" + a + "'.", th
                )
            }
        }
    }

    /**
     * Expects a CardView in secondary. The four values are stored into cardView.d, and cardView.a
     * is then called with each side added to the matching side of cardView.c. For example, left 4
     * with c.left 8 passes 12.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = this.secondary as CardView
        cardView.d.set(left, top, right, bottom)
        val contentPadding = cardView.c
        cardView.a(
            cardView,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    override fun onError(error: ErrorType) {
        when (error.ordinal) {
        }
    }

    /**
     * Logs one completion event chosen by the screen the PremiumFragment in primary was opened
     * from. A null or unrecognised origin logs the splash event. Some origins share an event: both
     * ticket-scan origins, and the map-scan-plan and spot-plan origins.
     */
    override fun onPurchasesUpdated(purchases: List<Any?>) {

        val mTopFragment = this.primary as PremiumFragment
        mTopFragment.logEvent("In_app_purchase_done")
        if (mTopFragment.openedFrom != null) {
            when (mTopFragment.openedFrom) {
                "fromSearchFragmentCard" -> {
                    mTopFragment.logEvent("In_app_purchase_home_done")
                }

                "fromMoreFragmentCard" -> {
                    mTopFragment.logEvent("in_app_purchase_more_screen_done")
                }

                "fromOnboardingParent" -> {
                    mTopFragment.logEvent("in_app_purchase_from_onboard_done")
                }

                "fromCockpitView" -> {
                    mTopFragment.logEvent("in_app_purchase_cockpit_view_done")
                }

                "fromMapScanPlan" -> {
                    mTopFragment.logEvent("in_app_purchase_spot_plan_done")
                }

                "fromMapScanTicket" -> {
                    mTopFragment.logEvent("in_app_purchase_scan_ticket_done")
                }

                "fromScanTicket" -> {
                    mTopFragment.logEvent("in_app_purchase_scan_ticket_done")
                }

                "fromAviationExpert" -> {
                    mTopFragment.logEvent("in_app_purchase_aviation_expert_done")
                }

                "fromPilotAssistant" -> {
                    mTopFragment.logEvent("in_app_purchase_pilot_assistant_done")
                }

                "fromSpotPlan" -> {
                    mTopFragment.logEvent("in_app_purchase_spot_plan_done")
                }

                else -> {
                    mTopFragment.logEvent("In_app_purchase_splash_done")
                }
            }
        } else {
            mTopFragment.logEvent("In_app_purchase_splash_done")
        }
        // A non-empty purchase list restarts the app at MainActivity through the FragmentActivity
        // in secondary and ends the process. An empty list only logs.
        if (!purchases.isEmpty()) {
            val activity = this.secondary as FragmentActivity
            val mainActivityIntent = Intent(activity, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task with the old
            // one cleared, before exitProcess ends the current process.
            mainActivityIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(mainActivityIntent)
            exitProcess(0)
        }
    }

    /**
     * Restarts exactly like the non-empty branch of onPurchasesUpdated, but without logging any
     * event.
     */
    override fun onPurchaseSuccess(purchase: Purchase) {
        val activity = this.secondary as FragmentActivity
        val mainActivityIntent = Intent(activity, MainActivity::class.java)
        mainActivityIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(mainActivityIntent)
        exitProcess(0)
    }

    /**
     * Passes the transport failure to the RestCallback in primary, together with the RestCall in
     * secondary rather than the raw HttpCall. Exceptions thrown by the callback are printed and
     * swallowed unless RestUtils.throwIfFatal rethrows them.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        val callback = this.primary as RestCallback
        val restCall = this.secondary as RestCall
        try {
            callback.onFailure(restCall, e)
        } catch (th: Throwable) {
            RestUtils.throwIfFatal(th)
            th.printStackTrace()
        }
    }

    /**
     * Parses the response before delivering it. If parsing throws, the throwable goes to the
     * callback's onFailure and onResponse is skipped. Callback exceptions on either path are
     * handled as in onFailure.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val callback = this.primary as RestCallback
        val restCall = this.secondary as RestCall
        val parsed: RestResponse = try {
            restCall.parseResponse(response)
        } catch (th: Throwable) {
            RestUtils.throwIfFatal(th)
            try {
                callback.onFailure(restCall, th)
            } catch (th2: Throwable) {
                RestUtils.throwIfFatal(th2)
                th2.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(restCall, parsed)
        } catch (th3: Throwable) {
            RestUtils.throwIfFatal(th3)
            th3.printStackTrace()
        }
    }

    /**
     * A cancellation cancels the CallbackFuture in secondary without interrupting it. Any other
     * failure still completes the Completer in primary with null, as success does. In both cases
     * the boolean result is passed to Checks.verify.
     */
    override fun onFailure(e: Throwable) {
        if (e is OperationCanceledException) {
            Checks.verify(null, (this.secondary as CallbackFuture).cancel(false))
        } else {
            Checks.verify(null, (this.primary as Completer).set(null))
        }
    }

    override fun onSuccess(v: Void?) {
        Checks.verify(null, (this.primary as Completer).set(null))
    }

}
